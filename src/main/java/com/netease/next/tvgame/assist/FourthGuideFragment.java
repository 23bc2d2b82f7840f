/*
 * Shows a guide page whose image plays a frame animation. onCreateView inflates the page and sizes
 * the text and image through DisplayScale. Each onResume sets the image background to the
 * animation drawable and starts it.
 */
package com.netease.next.tvgame.assist;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.next.tvgame.assist.view.DisplayScale;

public class FourthGuideFragment extends Fragment {
    private TextView infoText;
    private ImageView pageImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.pager_first_guide4, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        startFrameAnimation();
    }

    private void initViews(View root) {
        infoText = (TextView) root.findViewById(R.id.pg_4_info);
        pageImage = (ImageView) root.findViewById(R.id.pg_4_image);

        // The casts require a RelativeLayout parent. The params are edited in place before the
        // first layout, so they apply without requestLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoText.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.124);

        layoutParams = (RelativeLayout.LayoutParams) pageImage.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.100);
        layoutParams.width = DisplayScale.widthPercent(0.240);
        layoutParams.height = DisplayScale.heightPercent(0.520);
    }

    private void startFrameAnimation() {
        // Each resume installs the drawable resource again and starts it. The cast needs the
        // resource to be an animation-list drawable, or it throws ClassCastException.
        pageImage.setBackgroundResource(R.drawable.anim_assist_mode_guide);
        AnimationDrawable animationDrawable = (AnimationDrawable) pageImage.getBackground();
        animationDrawable.start();
    }
}
