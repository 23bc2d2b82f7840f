/*
 * Runs the game controller screen for the game package named in the launching intent. It draws the
 * game's layout in a GameControlView and feeds input to the inherited inputEventProcessor in mouse
 * mode. While visible it keeps the screen on and holds a high-performance Wi-Fi lock, acquired in
 * onStart and released in onStop. The first time it opens after an install or upgrade it launches
 * the first-run guide, setting the flag before starting it so the guide appears only once. Back
 * presses are swallowed, and a cancelled result for request code 1005 or 1006 finishes the active
 * session's auth dialog through its callback.
 */
package com.netease.next.tvgame.assist;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.netease.next.tvgame.assist.sdk.AppUtils;
import com.netease.next.tvgame.assist.view.GameControlView;

/**
 * Full-screen game controller. A copy of every key and touch event goes to the inherited
 * inputEventProcessor before normal dispatch.
 */
public class GameControlActivity extends BaseExpandActivity
{
    private static final String logTag = "GameControlActivity";

    public static final String EXTRA_GAME_PACKAGE_NAME = "GamePackageName";

    GameControlView gameView;

    private String gamePackageName;

    private GameSessionManager gameSessionManager;

    private WifiManager wifiManager;

    private WifiManager.WifiLock wifiLock;
    
    private AssistSettings assistSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppUtils.enableImmersiveMode(this);
        Intent intent = getIntent();
        // Null if the launching intent lacks the extra; GameControlView receives the value as it
        // is.
        gamePackageName = intent.getStringExtra(EXTRA_GAME_PACKAGE_NAME);
        gameView = new GameControlView(this, gamePackageName);

        // The same inherited inputEventProcessor gets the view's input and is then switched to mouse
        // mode once the view is in place.
        gameView.setInputEventProcessor(inputEventProcessor);
        setContentView(gameView);
        inputEventProcessor.setInputMode(InputEventProcessor.InputMode.MOUSE, true);

        gameSessionManager = GameSessionManager.getInstance();
        wifiManager =  (WifiManager) GameControlActivity.this.getSystemService(Context.WIFI_SERVICE);
        // WIFI_MODE_FULL_HIGH_PERF exists from API 12, so on older devices wifiLock stays null and
        // onStart and onStop skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "For Wifi FULL HIGH PERFORMANCE");

        assistSettings = AssistSettings.getInstance();
        if(!assistSettings.hasShownGuide())
        {
	        Intent guide = new Intent(GameControlActivity.this, FirstAssistGuideActivity.class);
	        assistSettings.setHasShownGuide(true);
	        startActivity(guide);
        }
    }

    public void updateGameLayout(String jsonStr)
    {
        gameView.setGameLayout(jsonStr);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if(wifiLock != null)
        {
            wifiLock.acquire();
            Log.d(logTag, "Acquire Wifi lock");
        }
    }

    @Override
    protected void onStop()
    {
    	if(wifiLock != null)
    	{
	        Log.d(logTag, "Release Wifi lock");
	        wifiLock.release();
    	}
        super.onStop();
    }

    /**
     * Left empty so the back key cannot close the controller. The key still reaches
     * inputEventProcessor through dispatchKeyEvent before the framework calls this.
     */
    @Override
    public void onBackPressed()
    {
        Log.i(logTag, "Override onBackPressed");
    }

    /**
     * The mode change is wrapped in PendingCallbackRunnable and run on the UI thread, whichever
     * thread calls this.
     */
    public void handleInputMode(InputEventProcessor.InputMode inputMode) {
        this.runOnUiThread(new PendingCallbackRunnable(this, inputMode));
    }

    @Override
    protected void onNewIntent(Intent newIntent)
    {
        super.onNewIntent(newIntent);
        Log.i(logTag, "onNewIntent: " + newIntent.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(logTag, "onActivityResult: requestCode = " + requestCode +
                ", resultCode: " + resultCode + ", data: " + data);
        // Fetched before the result code is checked. Request code 1006 is the one PrepayTask
        // passes to prepayNeteaseCoin. In both handled cases the cancellation is reported through
        // the session's authCallback.
        AppStateInfo appState = gameSessionManager.getActiveSession();
        if(resultCode == RESULT_CANCELED)
        {
            switch(requestCode)
            {
                case 1005:
                    appState.authCallback.onDialogFinish();
                    break;
                case 1006:
                    appState.authCallback.onDialogFinish();
                    break;
                default:
                    break;
            }
        }
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Log.d(logTag, event.toString());
		// inputEventProcessor gets a copy, so the original event goes on to super unchanged.
		KeyEvent dupEvent = new KeyEvent(event);
        inputEventProcessor.onKeyEvent(dupEvent);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// obtain creates a separate event for inputEventProcessor. The framework's ev still goes on to
		// super.
		MotionEvent dupEvent = MotionEvent.obtain(ev);
		inputEventProcessor.onMotionEvent(dupEvent);
		// The pointer follows the raw touch coordinates of every touch event, moves included.
		gameView.setMouseSize((int)ev.getX(), (int)ev.getY());
		return super.dispatchTouchEvent(ev);
	}


	public void onShowGuide(View v)
	{
        Intent intent = new Intent(GameControlActivity.this, AssistGuideActivity.class);
        intent.putExtra("key.cancelable", true);
        startActivity(intent);
	}
}
