/*
 * Game control screen holding a left and a right button, laid out as squares sized from the screen
 * height and both wired to one CatClickListener that is given this view. Each constructor runs
 * initView, which inflates the layout, adds it, then positions the buttons and fetches the
 * vibrator service; vibrate is package-visible and buzzes for 80 ms.
 */
package com.netease.next.tvgame.assist.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.netease.next.tvgame.assist.R;

/**
 * 猫类游戏的操控界面
 */
public class CatControlView extends RelativeLayout {
    private View controlLayout;  //操控按钮的父布局
    private Button leftButton;   //左面按钮
    private Button rightButton;  //右面按钮

    private Vibrator vibrator;

    /**
     * Initialised before any constructor body runs, so it already exists when initButtons attaches
     * it.
     */
    private OnClickListener clickListener = new CatClickListener(this); // 监听

    public CatControlView(Context context) {
        super(context);
        initView();
    }

    public CatControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CatControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflated without a parent, then attached with addView.
        controlLayout = inflate(getContext(), R.layout.game_control_cat, null);
        addView(controlLayout);
        initButtons();

        vibrator = (Vibrator) this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 加载按钮的解析布局，并设置点击事件
     */
    private void initButtons() {
        leftButton = (Button) controlLayout.findViewById(R.id.left_button);
        // Each button is a square of 30% of the screen height, inset 10% of height from its side
        // and topped at 60%, so it spans 60–90% of the height; e.g. a 1080 px height gives 324 px
        // squares, a 108 px side margin and a 648 px top.
        RelativeLayout.LayoutParams leftlayoutParams = new RelativeLayout.LayoutParams((int) (DisplayScale.getScreenHeight() * 0.3f), (int) (DisplayScale.getScreenHeight() * 0.3f));
        leftlayoutParams.leftMargin = (int) (DisplayScale.getScreenHeight() * 0.1f);
        leftlayoutParams.topMargin = (int) (DisplayScale.getScreenHeight() * 0.6f);
        leftlayoutParams.addRule(ALIGN_PARENT_LEFT);
        leftButton.setLayoutParams(leftlayoutParams);
        rightButton = (Button) controlLayout.findViewById(R.id.right_button);
        RelativeLayout.LayoutParams rightlayoutParams = new RelativeLayout.LayoutParams((int) (DisplayScale.getScreenHeight() * 0.3f), (int) (DisplayScale.getScreenHeight() * 0.3f));
        rightlayoutParams.rightMargin = (int) (DisplayScale.getScreenHeight() * 0.1f);
        rightlayoutParams.topMargin = (int) (DisplayScale.getScreenHeight() * 0.6f);
        rightlayoutParams.addRule(ALIGN_PARENT_RIGHT);
        rightButton.setLayoutParams(rightlayoutParams);
        rightButton.setOnClickListener(clickListener);
        leftButton.setOnClickListener(clickListener);
    }

    /**
     * 震动
     */
    final void vibrate() {
        long milliseconds = 80;
        vibrator.vibrate(milliseconds);
    }
}
