/*
 * Shows the call blink settings dialog. It has two SettingBar sliders, each capped at MAX_LENGTH
 * milliseconds and started from the lengths stored in the activity's SharePreferenceUtils. Only
 * the OK listener writes, so OK stores both slider values and dismisses, while back or any other
 * close leaves the stored lengths as they were.
 */
package com.syterel.callsmsringtoneflashlight.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.syterel.callsmsringtoneflashlight.MainActivity;
import com.syterel.callsmsringtoneflashlight.R;
import com.syterel.callsmsringtoneflashlight.utils.SharePreferenceUtils;

/**
 * Edits the call blink's on and off length in milliseconds. OK saves both; back closes without
 * saving.
 */
public class CallSettingDialog extends Dialog {
    /**
     * Upper bound of both length sliders, so a saved length lies between 0 and 2000 ms. It is
     * package-visible so SmsSettingDialog can reuse the same cap.
     */
    static final int MAX_LENGTH = 2000;
    private final MainActivity activity;

    public CallSettingDialog(MainActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_call_setting);
        final SharePreferenceUtils sharePreferenceUtils = activity.getSharePreferenceUtils();
        final SettingBar onLength = new SettingBar(this, R.id.tvOnLength, R.id.sbOnLength, R.string.on_length,
                MAX_LENGTH, sharePreferenceUtils.getCallOnLength());
        final SettingBar offLength = new SettingBar(this, R.id.tvOffLength, R.id.sbOffLength, R.string.off_length,
                MAX_LENGTH, sharePreferenceUtils.getCallOffLength());
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sharePreferenceUtils.setCallOnLength(onLength.getValue());
                sharePreferenceUtils.setCallOffLength(offLength.getValue());
                dismiss();
            }
        });
    }
}
