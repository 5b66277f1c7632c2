/*
 * Shows the SMS blink settings dialog with three SettingBar sliders: on and off length, capped at
 * CallSettingDialog.MAX_LENGTH milliseconds, and blink count, capped at MAX_TIMES. Each slider
 * starts from the value stored in the activity's SharePreferenceUtils. OK writes all three back
 * and dismisses; closing any other way saves nothing.
 */
package com.syterel.callsmsringtoneflashlight.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.syterel.callsmsringtoneflashlight.MainActivity;
import com.syterel.callsmsringtoneflashlight.R;
import com.syterel.callsmsringtoneflashlight.utils.SharePreferenceUtils;

/**
 * Edits the SMS blink's on and off length in milliseconds and how many times it blinks. OK saves
 * them; back closes without saving.
 */
public class SmsSettingDialog extends Dialog {
    /**
     * Highest blink count the slider allows; the bar's low end is 0, so a count of zero can be
     * saved.
     */
    private static final int MAX_TIMES = 10;
    private final MainActivity activity;

    public SmsSettingDialog(MainActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_sms_setting);
        // Held final so the OK listener can reach it. The SMS keys differ from the call keys, so
        // saving here leaves the call lengths untouched.
        final SharePreferenceUtils sharePreferenceUtils = activity.getSharePreferenceUtils();
        final SettingBar onLength = new SettingBar(this, R.id.tvOnLength, R.id.sbOnLength, R.string.on_length,
                CallSettingDialog.MAX_LENGTH, sharePreferenceUtils.getSMSOnLength());
        final SettingBar offLength = new SettingBar(this, R.id.tvOffLength, R.id.sbOffLength, R.string.off_length,
                CallSettingDialog.MAX_LENGTH, sharePreferenceUtils.getSMSOffLength());
        final SettingBar times = new SettingBar(this, R.id.tvTimes, R.id.sbTimes, R.string.times,
                MAX_TIMES, sharePreferenceUtils.getTimes());
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sharePreferenceUtils.setSMSOnLength(onLength.getValue());
                sharePreferenceUtils.setSMSOffLength(offLength.getValue());
                sharePreferenceUtils.setTimes(times.getValue());
                dismiss();
            }
        });
    }
}
