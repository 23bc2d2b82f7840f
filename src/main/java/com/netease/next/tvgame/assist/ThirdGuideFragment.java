/*
 * Plays a guide page where a block image slides left inside its frame while a hand image moves
 * with it, on a loop. onCreateView inflates the layout and sets the sizes of the text, page image,
 * block frame, block and hand through DisplayScale. onResume builds and starts the AnimatorSet,
 * and onPause cancels it through the shared animatorSet field.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.next.tvgame.assist.view.DisplayScale;

public class ThirdGuideFragment extends Fragment {
    private TextView infoText;
    private ImageView pageImage;
    private ImageView blockImage;
    private ImageView handImage;
    private AnimatorSet animatorSet;
    private ViewGroup blockLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.pager_first_guide3, container, false);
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
        // Cancelling stops both infinitely repeating animators so they do not keep running while
        // the page is paused.
        animatorSet.cancel();
    }

    private void initViews(View root) {
        infoText = (TextView) root.findViewById(R.id.pg_3_info);
        pageImage = (ImageView) root.findViewById(R.id.pg_3_image);
        blockImage = (ImageView) root.findViewById(R.id.pg_3_block);
        handImage = (ImageView) root.findViewById(R.id.pager_guide_hand);
        blockLayout = (ViewGroup) root.findViewById(R.id.pg_3_block_layout);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoText.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.124);

        layoutParams = (RelativeLayout.LayoutParams) pageImage.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.100);
        layoutParams.width = DisplayScale.widthPercent(0.240);
        layoutParams.height = DisplayScale.heightPercent(0.520);

        // The block frame must sit in a RelativeLayout, while blockImage below sits in a
        // FrameLayout, hence the two LayoutParams types. Casting to the wrong type throws
        // ClassCastException.
        layoutParams = (RelativeLayout.LayoutParams) blockLayout.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.048);
        layoutParams.leftMargin = DisplayScale.widthPercent(0.045);
        layoutParams.rightMargin = DisplayScale.widthPercent(0.045);

        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) blockImage.getLayoutParams();
        frameLayoutParams.width = DisplayScale.widthPercent(0.250);
        frameLayoutParams.height = DisplayScale.heightPercent(0.125);

        layoutParams = (RelativeLayout.LayoutParams) handImage.getLayoutParams();
        // The hand is placed by a small bottom margin rather than a top margin.
        layoutParams.bottomMargin = DisplayScale.heightPercent(0.004);
    }

    /**
     * The animator named arrowAnimator moves blockImage. Its x holds at widthPercent(0.0) for the
     * first third of the animation fraction, then goes to the negated 0.053 and 0.106 values,
     * sliding the block left past its frame's left edge. The hand follows 0.505, 0.505, 0.485,
     * 0.465 in step with it.
     */
    private void startAnimations() {
        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(blockImage, "x",
                DisplayScale.widthPercent(0.0), DisplayScale.widthPercent(0.0),
                -DisplayScale.widthPercent(0.053), -DisplayScale.widthPercent(0.106));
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
        // The set's interpolator is applied to both children, keeping the block and hand on one
        // curve.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
