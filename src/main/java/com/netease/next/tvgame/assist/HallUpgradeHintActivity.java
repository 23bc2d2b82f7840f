/*
 * Shows a static hint screen from its layout, with no logic beyond setting the content view.
 */
package com.netease.next.tvgame.assist;

import android.os.Bundle;

public class HallUpgradeHintActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_upgrade_hint);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
