/*
 * Shows the hall touch pad. It sends key and touch input to the inherited inputEventProcessor in
 * mouse mode and draws a pointer at the last touch through PointerMouseView. If it is the root of
 * its task it finishes at once, so it only runs when opened on top of another activity. Like the
 * game controller, it keeps the screen on, swallows back presses and shows the first-run guide
 * once per installed version.
 */
package com.netease.next.tvgame.assist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.netease.next.tvgame.assist.sdk.AppUtils;

/**
 * Hall touch pad. Input is mirrored to inputEventProcessor, and the last touch point is drawn as a
 * pointer.
 */
public class HallControlActivity extends BaseExpandActivity
{
    private static final String logTag = "HallControlActivity";

    private int touchX, touchY;
    
    private PointerMouseView pointerView;
    
    private AssistSettings assistSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(isTaskRoot())
        {
            Log.i(logTag, "HallControlActivity is taskRoot, auto finish...");
            finish();
        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            inputEventProcessor.setInputMode(InputEventProcessor.InputMode.MOUSE, true);
            AppUtils.enableImmersiveMode(this);
            setContentView(R.layout.activity_hall_control);

            pointerView = (PointerMouseView) this.findViewById(R.id.circle_mouse_view);

            assistSettings = AssistSettings.getInstance();
            // The flag is saved before the guide starts, so a recreated activity does not open the
            // guide a second time.
            if(!assistSettings.hasShownGuide())
            {
	            Intent guide = new Intent(HallControlActivity.this, FirstAssistGuideActivity.class);
	            assistSettings.setHasShownGuide(true);
	            startActivity(guide);
            }
        }

    }

    @Override
    public void onBackPressed()
    {
        Log.i(logTag, "Override onBackPressed");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        KeyEvent dupEvent = new KeyEvent(event);
        inputEventProcessor.onKeyEvent(dupEvent);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        MotionEvent dupEvent = MotionEvent.obtain(ev);
        inputEventProcessor.onMotionEvent(dupEvent);
        // Coordinates are truncated to whole pixels before going to the pointer view, which draws
        // them on its own thread.
        touchX = (int)ev.getX();
        touchY = (int)ev.getY();
        pointerView.setPointerPosition(touchX, touchY);
        return super.dispatchTouchEvent(ev);
    }
    
    public void onShowGuide(View v)
    {
        Intent intent = new Intent(HallControlActivity.this, AssistGuideActivity.class);
        intent.putExtra("key.cancelable", true);
        startActivity(intent);
    }
}
