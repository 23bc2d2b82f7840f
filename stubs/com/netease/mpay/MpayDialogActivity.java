package com.netease.mpay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the payment/sign-in SDK's dialogs (see MpayApi): an account field, OK and Cancel.
 */
public class MpayDialogActivity extends Activity {
    static final String EXTRA_REQUEST = "mpay.request";
    private int request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = getIntent().getIntExtra(EXTRA_REQUEST, 0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText account = new EditText(this);
        account.setHint("account (empty: guest)");
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
            MpayApi.current.onConfirmed(request, account.getText().toString().trim());
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> onBackPressed());
        layout.addView(account);
        layout.addView(ok);
        layout.addView(cancel);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
        MpayApi.current.onCancelled(request);
    }
}
