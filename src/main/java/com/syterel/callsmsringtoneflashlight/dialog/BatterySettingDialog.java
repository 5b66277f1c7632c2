package com.syterel.callsmsringtoneflashlight.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.syterel.callsmsringtoneflashlight.MainActivity;
import com.syterel.callsmsringtoneflashlight.R;

/**
 * Picks the battery percent below which the flash stays off. OK saves it and shows it on the
 * battery row; back closes without saving.
 */
public class BatterySettingDialog extends Dialog {
    private final MainActivity activity;

    public BatterySettingDialog(MainActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_battery_setting);
        final SettingBar percent = new SettingBar(this, R.id.tvPercent, R.id.sbPercent, R.string.battery_percent,
                100, activity.getSharePreferenceUtils().getBattery());
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                activity.getSharePreferenceUtils().setBattery(percent.getValue());
                activity.updateBattery(percent.getValue() + " %");
                dismiss();
            }
        });
    }
}
