/*
 * Plays a guide page where an arrow image and a hand image slide left together on a loop.
 * onCreateView inflates the layout and sets margins and sizes through DisplayScale. onResume
 * builds the looping AnimatorSet and onPause cancels it, with the animatorSet field carrying it
 * between the two calls.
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

public class SecondGuideFragment extends Fragment {
    private TextView infoText;
    private ImageView pageImage;
    private ImageView arrowImage;
    private ImageView handImage;
    private AnimatorSet animatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.pager_first_guide2, container, false);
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
        // Cancelling the set ends both infinitely repeating animators, which would otherwise keep
        // moving the views after the page leaves the foreground.
        animatorSet.cancel();
    }

    private void initViews(View root) {
        infoText = (TextView) root.findViewById(R.id.pg_2_info);
        pageImage = (ImageView) root.findViewById(R.id.pg_2_image);
        arrowImage = (ImageView) root.findViewById(R.id.pager_guide_arrow);
        handImage = (ImageView) root.findViewById(R.id.pager_guide_hand);

        // These casts require each view's parent to be a RelativeLayout. The params are edited in
        // place before the first layout pass, so they take effect without requestLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoText.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.124);

        layoutParams = (RelativeLayout.LayoutParams) pageImage.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.100);
        layoutParams.width = DisplayScale.widthPercent(0.240);
        layoutParams.height = DisplayScale.heightPercent(0.520);

        // The arrow is given a left margin, but once animated, its x value decides where it
        // appears horizontally.
        layoutParams = (RelativeLayout.LayoutParams) arrowImage.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.082);
        layoutParams.leftMargin = DisplayScale.widthPercent(0.045);

        layoutParams = (RelativeLayout.LayoutParams) handImage.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.400);
    }

    /**
     * The four keyframes are spread evenly over the animation fraction, so the repeated first
     * value holds each view still for the first third before it steps left twice. For example, the
     * arrow goes from 0.560 to 0.499 to 0.418 and the hand from 0.505 to 0.485 to 0.465 as passed
     * to DisplayScale.widthPercent. Each repeat restarts from the first value.
     */
    private void startAnimations() {
        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(arrowImage, "x",
                DisplayScale.widthPercent(0.560), DisplayScale.widthPercent(0.560), DisplayScale.widthPercent(0.499), DisplayScale.widthPercent(0.418));
        arrowAnimator.setRepeatCount(Animation.INFINITE);
        arrowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        arrowAnimator.setDuration(2000);

        ObjectAnimator handAnimator = ObjectAnimator.ofFloat(handImage, "x",
                DisplayScale.widthPercent(0.505), DisplayScale.widthPercent(0.505), DisplayScale.widthPercent(0.485), DisplayScale.widthPercent(0.465));
        handAnimator.setRepeatCount(Animation.INFINITE);
        handAnimator.setDuration(2000);
        handAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(arrowAnimator, handAnimator);
        // The set's interpolator is pushed down to both children, so this curve is the one in
        // effect.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
