/*
 * Shows a fixed page: onCreateView inflates pager_guide1 into the container without attaching it,
 * since the fragment manager adds the view itself.
 */
package com.netease.next.tvgame.assist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * First page of the help guide (AssistGuideActivity): how the control screen is used.
 */
public class GuideCancelableFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pager_guide1, container, false);
    }
}
