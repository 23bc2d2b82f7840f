/*
 * Click listener that calls vibrate() on the wrapped NinjaControlView for each click on its view.
 */
package com.netease.next.tvgame.assist.view;

import android.view.View;

class NinjaClickListener implements View.OnClickListener {
  private final NinjaControlView ninjaView;

  NinjaClickListener(NinjaControlView ninjaView_) {
    ninjaView = ninjaView_;
  }

  @Override
  public void onClick(View v) {
    ninjaView.vibrate();
  }
}
