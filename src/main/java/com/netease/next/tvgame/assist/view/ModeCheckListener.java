/*
 * Applies a check box change to a GameControlView. Checked shows the current control panel, hides
 * the guide button and sets HANDER mode; unchecked does the reverse and sets MOUSE. The title text
 * is updated to match, and the new mode is always reported to the input processor.
 */
package com.netease.next.tvgame.assist.view;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.netease.next.tvgame.assist.InputEventProcessor.InputMode;
import com.netease.next.tvgame.assist.R;

class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final GameControlView controlView;

  ModeCheckListener(GameControlView controlView_) {
    controlView = controlView_;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      // Only the luandou panel has a rocker to show or hide; the other panels only change
      // visibility.
      if (controlView.currentControl instanceof LuandouControlView) {
        controlView.luandouView.showRocker();
      }
      controlView.currentControl.setVisibility(View.VISIBLE);
      controlView.guideButton.setVisibility(View.GONE);
      controlView.mode = InputMode.HANDER;
      controlView.titleText.setText(R.string.title_model_touch);
    } else {
      if (controlView.currentControl instanceof LuandouControlView) {
        controlView.luandouView.hideRocker();
      }
      controlView.currentControl.setVisibility(View.GONE);
      controlView.guideButton.setVisibility(View.VISIBLE);
      controlView.mode = InputMode.MOUSE;
      controlView.titleText.setText(R.string.title_model_mouse);
    }

    Log.d(GameControlView.TAG, "NewMode: " + controlView.mode);
    // skipNotify is passed as it stands and then reset to true, so only the single change
    // triggered by setMode sees false.
    controlView.inputProcessor.setInputMode(controlView.mode, controlView.skipNotify);
    controlView.skipNotify = true;
  }
}
