/*
 * Inflates a guide page and positions its image and use button with margins computed through
 * DisplayScale. The margins are written during onCreateView, before the view is first laid out.
 */
package com.netease.next.tvgame.assist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.next.tvgame.assist.view.DisplayScale;

public class FifthGuideFragment extends Fragment {
    private ImageView imageView;
    private Button useButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.pager_first_guide5, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View root) {
        imageView = (ImageView) root.findViewById(R.id.image);
        useButton = (Button) root.findViewById(R.id.pg_5_to_use);

        // Both casts assume the views sit directly in a RelativeLayout; any other parent throws
        // ClassCastException. The params objects are edited in place, and this works because the
        // root has not been laid out yet.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.topMargin = DisplayScale.heightPercent(0.277);
        layoutParams = (RelativeLayout.LayoutParams) useButton.getLayoutParams();
        layoutParams.bottomMargin = DisplayScale.heightPercent(0.131);
    }

}
