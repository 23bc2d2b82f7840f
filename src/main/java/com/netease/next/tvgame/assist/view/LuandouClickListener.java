/*
 * Click listener that calls vibrate() on the wrapped LuandouControlView for each click on its
 * view.
 */
package com.netease.next.tvgame.assist.view;

import android.view.View;

class LuandouClickListener implements View.OnClickListener {
  private final LuandouControlView luandouView;

  LuandouClickListener(LuandouControlView luandouView_) {
    luandouView = luandouView_;
  }

  @Override
  public void onClick(View v) {
    luandouView.vibrate();
  }
}
