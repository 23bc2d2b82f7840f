/*
 * Click listener that calls vibrate() on the wrapped CatControlView for every click on its view.
 */
package com.netease.next.tvgame.assist.view;

import android.view.View;

class CatClickListener implements View.OnClickListener {
  private final CatControlView catView;

  CatClickListener(CatControlView catView_) {
    catView = catView_;
  }

  @Override
  public void onClick(View v) {
    catView.vibrate();
  }
}
