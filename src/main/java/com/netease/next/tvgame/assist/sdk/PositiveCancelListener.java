/*
 * Click handler that cancels the dialog it is attached to, ignoring which button was pressed.
 */
package com.netease.next.tvgame.assist.sdk;

import android.content.DialogInterface;

class PositiveCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
