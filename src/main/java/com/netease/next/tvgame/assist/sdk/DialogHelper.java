/*
 * Builds and shows an AlertDialog on the context given at construction. showCancelable and
 * showNonCancelable show only a positive button with no listener, and differ only in whether back
 * or an outside touch can dismiss the dialog.
 */
package com.netease.next.tvgame.assist.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {

    private Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void showCancelable(String message, String positiveText) {
        showDialog(message, positiveText, null, null, null, true);
    }

    public void showNonCancelable(String message, String positiveText) {
        showDialog(message, positiveText, null, null, null, false);
    }

    public void showDialog(String msg, String okTxt, DialogInterface.OnClickListener okListener, String cancelTxt
            , DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg).setCancelable(cancelable);
        // A button is added only when its label is non-null; without a listener it gets one that
        // just cancels the dialog.
        if (okTxt != null) {
            if (okListener == null) {
                builder.setPositiveButton(okTxt, new PositiveCancelListener());
            } else {
                builder.setPositiveButton(okTxt, okListener);
            }
        }
        if (cancelTxt != null) {
            if (cancelListener == null) {
                builder.setNegativeButton(cancelTxt, new NegativeCancelListener());
            } else {
                builder.setNegativeButton(cancelTxt, cancelListener);
            }
        }
        // The dialog is created and shown at once, and no reference is kept, so callers cannot
        // dismiss it later through this helper.
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
