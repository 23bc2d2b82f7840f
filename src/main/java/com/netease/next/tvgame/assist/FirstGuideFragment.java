/*
 * Plays a guide page where an arrow image and a hand image slide left together on a loop.
 * onCreateView inflates the page and sets the sizes and margins of the text, page image, arrow and
 * hand through DisplayScale. onResume builds and starts a looping AnimatorSet, and onPause cancels
 * it. The animatorSet field links these two lifecycle calls, so onPause depends on onResume having
 * run first.
 */
package com.netease.next.tvgame.assist;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.next.tvgame.assist.view.DisplayScale;

public class FirstGuideFragment extends Fragment {
    private TextView infoText;
    private ImageView pageImage;
    private ImageView arrowImage;
    private ImageView handImage;
    private AnimatorSet animatorSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.pager_first_guide1, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new animator set; onPause cancels it.
        startAnimations();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops both infinitely repeating child animators; otherwise they keep moving
        // the views after the page leaves the foreground.
        animatorSet.cancel();
    }

    private void initViews(View root) {
        infoText = (TextView) root.findViewById(R.id.pg_1_info);
        pageImage = (ImageView) root.findViewById(R.id.pg_1_image);
        arrowImage = (ImageView) root.findViewById(R.id.pager_guide_arrow);
        handImage = (ImageView) root.findViewById(R.id.pager_guide_hand);

        // Each cast needs the view's parent to be a RelativeLayout. The params are changed in
        // place before the first layout pass, so no requestLayout call is needed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoText.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.124);

        layoutParams = (RelativeLayout.LayoutParams) pageImage.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.100);
        layoutParams.width = DisplayScale.widthPercent(0.240);
        layoutParams.height = DisplayScale.heightPercent(0.520);

        layoutParams = (RelativeLayout.LayoutParams) arrowImage.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.082);
        layoutParams.leftMargin = DisplayScale.widthPercent(0.045);

        layoutParams = (RelativeLayout.LayoutParams) handImage.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.400);
    }

    /**
     * The four keyframes are spread evenly over the animation fraction. Because the first value is
     * repeated, each view holds still for the first third and then steps left twice. For example,
     * the arrow moves from 0.560 to 0.504 to 0.428 as passed to DisplayScale.widthPercent. With
     * the default restart mode, each repeat jumps back to the first value.
     */
    private void startAnimations() {
        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(arrowImage, "x",
                DisplayScale.widthPercent(0.560), DisplayScale.widthPercent(0.560), DisplayScale.widthPercent(0.504), DisplayScale.widthPercent(0.428));
        arrowAnimator.setRepeatCount(Animation.INFINITE);
        arrowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        arrowAnimator.setDuration(2000);

        ObjectAnimator handAnimator = ObjectAnimator.ofFloat(handImage, "x",
                DisplayScale.widthPercent(0.510), DisplayScale.widthPercent(0.510), DisplayScale.widthPercent(0.48750000000000004), DisplayScale.widthPercent(0.465));
        handAnimator.setRepeatCount(Animation.INFINITE);
        handAnimator.setDuration(2000);
        handAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(arrowAnimator, handAnimator);
        // Setting the set's interpolator passes it down to both children, so this
        // accelerate-decelerate curve is the one in effect.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
