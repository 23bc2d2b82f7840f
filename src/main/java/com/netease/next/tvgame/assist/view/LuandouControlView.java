/*
 * Game control screen with thirteen buttons and a rocker view, each placed as a square from fixed
 * design coordinates times DisplayScale.scale, with x measured from the left edge in MODE_LEFT and
 * from the right edge in MODE_RIGHT. All buttons share one LuandouClickListener that is given this
 * view. Every touch-down on the screen first calls the rocker's startThread and then dispatches
 * normally; hideRocker and showRocker toggle the rocker, and vibrate buzzes for 80 ms.
 */
package com.netease.next.tvgame.assist.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.netease.next.tvgame.assist.R;

/**
 * Control screen whose buttons and rocker are placed at fixed coordinates, scaled by
 * DisplayScale.scale.
 */
public class LuandouControlView extends RelativeLayout {
    /**
     * Which edge layoutButton measures x from; any other value leaves both margins at zero.
     */
    private static final int MODE_LEFT = 1;
    private static final int MODE_RIGHT = 2;
    private View rootView;
    private RelativeLayout container;

    private Button skillAButton;
    private Button skillBButton;
    private Button skillCButton;
    private Button fireButton;
    private Button weaponButton;
    private Button recoverButton;
    private Button detailButton;
    private Button settingButton;
    private Button autoButton;
    private Button warnButton;
    private Button roleAButton;
    private Button roleBButton;
    private Button roleCButton;
    private RockerSurfaceView rockerView;

    private Vibrator vibrator;

    /**
     * Built before the constructor body runs, so it exists when initButtons wires the buttons.
     */
    private OnClickListener touchListener = new LuandouClickListener(this);

    public LuandouControlView(Context context) {
        super(context);
        initView();
    }

    public LuandouControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LuandouControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        rootView = inflate(getContext(), R.layout.game_control_luandou, null);
        // The buttons are children of the inflated root, so they can be laid out before that root
        // is added.
        initButtons();
        addView(rootView);
        vibrator = (Vibrator) this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 加载按钮的解析布局，并设置点击事件
     */
    private void initButtons() {
        detailButton = (Button) rootView.findViewById(R.id.detail_button);
        layoutButton(MODE_LEFT, detailButton, 33, 32, 100);
        autoButton = (Button) rootView.findViewById(R.id.auto_button);
        layoutButton(MODE_LEFT, autoButton, 41, 179, 70);
        warnButton = (Button) rootView.findViewById(R.id.warn_button);
        layoutButton(MODE_LEFT, warnButton, 41, 270, 70); //41-270
        settingButton = (Button) rootView.findViewById(R.id.setting_button);
        layoutButton(MODE_LEFT, settingButton, 159, 26, 70);
        roleAButton = (Button) rootView.findViewById(R.id.role_a_button);
        layoutButton(MODE_RIGHT, roleAButton, 93, 206, 70);
        roleBButton = (Button) rootView.findViewById(R.id.role_b_button);
        layoutButton(MODE_RIGHT, roleBButton, 93, 301, 70);
        roleCButton = (Button) rootView.findViewById(R.id.role_c_button);
        layoutButton(MODE_RIGHT, roleCButton, 93, 390, 70);

        rockerView = (RockerSurfaceView) rootView.findViewById(R.id.rocker_view);
        // x is negative, so the rocker hangs past the left edge; e.g. at scale 1.5 its left margin
        // is -30 px, its top 570 px and its side 645 px.
        layoutButton(MODE_LEFT, rockerView, -20, 380, 430);

        fireButton = (Button) rootView.findViewById(R.id.fire_button);
        layoutButton(MODE_RIGHT, fireButton, 140, 630, 120);
        recoverButton = (Button) rootView.findViewById(R.id.recover_button);
        layoutButton(MODE_RIGHT, recoverButton, 382, 678, 78);
        weaponButton = (Button) rootView.findViewById(R.id.weapon_button);
        layoutButton(MODE_RIGHT, weaponButton, 493, 678, 78);
        skillAButton = (Button) rootView.findViewById(R.id.skill_a_button);
        layoutButton(MODE_RIGHT, skillAButton, 122, 508, 78);
        skillBButton = (Button) rootView.findViewById(R.id.skill_b_button);
        layoutButton(MODE_RIGHT, skillBButton, 224, 542, 78);
        skillCButton = (Button) rootView.findViewById(R.id.skill_c_button);
        layoutButton(MODE_RIGHT, skillCButton, 270, 652, 78);

        // The same listener instance receives clicks from all thirteen buttons.
        fireButton.setOnClickListener(touchListener);
        weaponButton.setOnClickListener(touchListener);
        recoverButton.setOnClickListener(touchListener);
        skillAButton.setOnClickListener(touchListener);
        skillBButton.setOnClickListener(touchListener);
        skillCButton.setOnClickListener(touchListener);
        detailButton.setOnClickListener(touchListener);
        autoButton.setOnClickListener(touchListener);
        warnButton.setOnClickListener(touchListener);
        settingButton.setOnClickListener(touchListener);
        roleAButton.setOnClickListener(touchListener);
        roleBButton.setOnClickListener(touchListener);
        roleCButton.setOnClickListener(touchListener);
    }

    private void layoutButton(int mode, View view, int x, int y, int width) {
        // 按缩放比例换算坐标位置
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switch (mode) {
            case MODE_LEFT:
                // x坐标是从左面算起的
                params.leftMargin = (int) (x * DisplayScale.scale);
                params.topMargin = (int) (y * DisplayScale.scale);
                break;
            case MODE_RIGHT:
                // x坐标是从右面算起的
                params.leftMargin = DisplayScale.getScreenWidth() - (int) (x * DisplayScale.scale);
                params.topMargin = (int) (y * DisplayScale.scale);
                break;
        }
        // Height reuses the width, so every item is a square; the casts truncate, e.g. 78 × 1.5 =
        // 117 px, while 78 × 1.33 = 103.74 becomes 103 px.
        params.width = (int) (width * DisplayScale.scale);
        params.height = (int) (width * DisplayScale.scale);
        view.setLayoutParams(params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Runs on every touch-down, before any child sees the event, wherever it lands and
            // even while the rocker is hidden.
            rockerView.startThread();
        }
        // Returning super's result keeps normal delivery to the buttons and rocker.
        return super.dispatchTouchEvent(ev);
    }

    public void hideRocker() {
        // GONE also removes it from layout and touch handling; showRocker restores it.
        rockerView.setVisibility(View.GONE);
    }

    public void showRocker() {
        rockerView.setVisibility(View.VISIBLE);
    }


    final void vibrate() {
        long milliseconds = 80;
        vibrator.vibrate(milliseconds);
    }
}
