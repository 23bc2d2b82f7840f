/*
 * Shows a guide page whose use button is shown or hidden by a boolean in the fragment arguments.
 * onCreate reads the flag before onCreateView runs, and initViews then applies it to the button.
 */
package com.netease.next.tvgame.assist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class DismissibleGuideFragment extends Fragment {
    private Button useButton;
    private boolean cancelable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, so the fragment must be given an arguments bundle.
        // A missing key counts as false, which leaves the button visible.
        cancelable = getArguments().getBoolean("key.cancelable", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.pager_guide2, container, false);
        initViews(root);
        return root;
    }

    private void initViews(View root) {
        useButton = (Button) root.findViewById(R.id.pg2_to_use);
        if (cancelable) {
            useButton.setVisibility(View.GONE);
        } else {
            useButton.setVisibility(View.VISIBLE);
        }
    }
}
