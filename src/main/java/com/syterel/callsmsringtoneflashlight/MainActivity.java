/*
 * Main settings screen: it shows stored preferences as switches, rows and time labels, and writes
 * every change back through SharePreferenceUtils. onCreate gets the preferences object and
 * inflates the layout, then initView finds the views, attaches the two shared listeners and
 * replays the stored switch states. ClickListener handles row taps by opening setting dialogs,
 * time pickers or another activity. CheckedChangeListener saves each switch and recolours the rows
 * that depend on it. flash() applies the master flash switch to every other control, and a
 * Facebook interstitial is loaded on each resume and shown on back press when ready.
 */
package com.syterel.callsmsringtoneflashlight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.syterel.callsmsringtoneflashlight.dialog.BatterySettingDialog;
import com.syterel.callsmsringtoneflashlight.dialog.CallSettingDialog;
import com.syterel.callsmsringtoneflashlight.dialog.SmsSettingDialog;
import com.syterel.callsmsringtoneflashlight.utils.SharePreferenceUtils;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the Battery, Call or SMS dialog most recently opened, so a tap on another of those
     * rows is ignored while one is still showing.
     */
    private Dialog dialog;
    private RelativeLayout relativeAppSetting, relativeBattery, relativeCallOnOff, relativeDNDStart,
            relativeDNDEnd, relativeNormal, relativeSilent, relativeSmsOnOff, relativeVibrate;
    private SwitchCompat ivAppSetting, ivCallOnOff, ivDNDTitle, ivNormalMode, ivFlashOnOff,
            ivSilentMode, ivSMSOnOff, ivVibrateMode;
    private TextView tvAppSetting, tvBattery, tvBatteryPercent, tvCallOnOff, tvCallOnOff_2nd,
            tvDNDEnd, tvDNDEndTime, tvDNDStart, tvDNDStartTime, tvNormalMode, tvSilentMode,
            tvSmsOnOff, tvSmsOnOff_2nd, tvVibrateMode, title;

    /**
     * Replaced on each onResume and released in onDestroy. showFBInterstitial only shows it once
     * its load has finished.
     */
    private InterstitialAd interstitialAdFB;
    /**
     * A single listener instance is shared by all switches and told apart by view id. The same
     * applies to the click listener below.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CheckedChangeListener();
    private View.OnClickListener onClickListener = new ClickListener();
    /**
     * Set in onCreate before initView, which reads it straight away.
     */
    private SharePreferenceUtils sharePreferenceUtils;
    FrameLayout mAdView;

    /**
     * Routes taps by view id. Rows made non-clickable by flash() or by their own switch do not
     * respond to taps, so these cases only run for enabled rows.
     */
    class ClickListener implements View.OnClickListener {
        public void onClick(View view) {
            switch (view.getId()) {
                // The settings switch and its row both open ManageAppActivity. Tapping the switch
                // does not save anything, because onResume resets it from
                // NotificationService.isActive.
                case R.id.ivAppSetting:
                case R.id.rlAppSetting:
                    startActivity(new Intent(MainActivity.this, ManageAppActivity.class));
                    return;
                case R.id.rlBattery:
                    // Opens a dialog only when none is open or the last one was dismissed.
                    // Otherwise the tap is dropped.
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = new BatterySettingDialog(MainActivity.this, android.R.style.Theme_Holo_Dialog_NoActionBar);
                        dialog.show();
                        return;
                    }
                    return;
                case R.id.rlCallOnOff:
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = new CallSettingDialog(MainActivity.this, android.R.style.Theme_Holo_Dialog_NoActionBar);
                        dialog.show();
                        return;
                    }
                    return;
                case R.id.rlDNDEnd:
                    // DND times are stored as hour*100+minute. For example, 2230 is split into
                    // hour 22 (2230/100) and minute 30 (2230%100) to preset the 24-hour picker.
                    int endTime = sharePreferenceUtils.getDNDStopTime();
                    TimePickerDialog endDialog = new TimePickerDialog(MainActivity.this, new DNDEndTimeSetListener(), endTime / 100, endTime % 100, true);
                    endDialog.setTitle(getString(R.string.end_time));
                    endDialog.show();
                    return;
                case R.id.rlDNDStart:
                    // Uses the same hour*100+minute encoding as the end time.
                    int startTime = sharePreferenceUtils.getDNDStartTime();
                    TimePickerDialog timePickerDialog = new TimePickerDialog(MainActivity.this, new DNDStartTimeSetListener(), startTime / 100, startTime % 100, true);
                    timePickerDialog.setTitle(getString(R.string.start_time));
                    timePickerDialog.show();
                    return;
                case R.id.rlNormalMode:
                    // Tapping the row flips its switch. The switch's checked-change handler then
                    // saves the new value, so nothing is written here.
                    if (ivNormalMode.isChecked()) {
                        ivNormalMode.setChecked(false);
                        return;
                    } else {
                        ivNormalMode.setChecked(true);
                        return;
                    }
                case R.id.rlSMSOnOff:
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = new SmsSettingDialog(MainActivity.this, android.R.style.Theme_Holo_Dialog_NoActionBar);
                        dialog.show();
                        return;
                    }
                    return;
                case R.id.rlSilentMode:
                    if (ivSilentMode.isChecked()) {
                        ivSilentMode.setChecked(false);
                        return;
                    } else {
                        ivSilentMode.setChecked(true);
                        return;
                    }
                case R.id.rlVibrateMode:
                    if (ivVibrateMode.isChecked()) {
                        ivVibrateMode.setChecked(false);
                        return;
                    } else {
                        ivVibrateMode.setChecked(true);
                        return;
                    }
                default:
                    return;
            }
        }

        /**
         * Called when the end-time picker is confirmed. It saves the time in the packed form and
         * shows it zero-padded, so 7:05 is stored as 705 and shown as "07:05".
         */
        class DNDEndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
            @SuppressLint("SetTextI18n")
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                // Minutes are below 100, so the packed value always splits back exactly with /100
                // and %100.
                sharePreferenceUtils.setDNDStopTime((hour * 100) + minute);
                tvDNDEndTime.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
            }
        }

        /**
         * Start-time counterpart of DNDEndTimeSetListener. It writes to the start-time preference
         * and label.
         */
        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        class DNDStartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                sharePreferenceUtils.setDNDStartTime((hour * 100) + minute);
                tvDNDStartTime.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
            }
        }
    }

    /**
     * Each case saves the switch's new state. For Call, SMS and DND it also makes the dependent
     * rows clickable or not and recolours their labels to match.
     */
    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        CheckedChangeListener() {
        }

        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            switch (compoundButton.getId()) {
                // When Call is on, the row becomes tappable to open CallSettingDialog, and its
                // second label uses the seekbar title colour instead of the normal text colour.
                // When off, both labels get the disabled colour.
                case R.id.ivCallOnOff:
                    if (isChecked) {
                        sharePreferenceUtils.setCall(true);
                        relativeCallOnOff.setClickable(true);
                        tvCallOnOff.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_normal));
                        tvCallOnOff_2nd.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_seekbar_text_title));
                        return;
                    }
                    sharePreferenceUtils.setCall(false);
                    relativeCallOnOff.setClickable(false);
                    tvCallOnOff.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_disable));
                    tvCallOnOff_2nd.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_disable));
                    return;
                // Enables or disables both DND time rows together. Their labels show whether
                // tapping opens the time pickers.
                case R.id.ivDNDTitle:
                    if (isChecked) {
                        sharePreferenceUtils.setDNDOnOff(true);
                        relativeDNDStart.setClickable(true);
                        relativeDNDEnd.setClickable(true);
                        tvDNDStart.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_normal));
                        tvDNDEnd.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_normal));
                        return;
                    }
                    sharePreferenceUtils.setDNDOnOff(false);
                    relativeDNDStart.setClickable(false);
                    relativeDNDEnd.setClickable(false);
                    tvDNDStart.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_disable));
                    tvDNDEnd.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_disable));
                    return;
                // The master switch. It saves its state, then flash() enables or greys out every
                // other control, and the title text switches between its two strings. flash()
                // never disables this switch, so it can always turn the screen back on.
                case R.id.ivFlashOnOff:
                    if (isChecked) {
                        sharePreferenceUtils.setFlashOnOff(true);
                        flash(true);
                        title.setText(getString(R.string.title_off));
                        return;
                    }
                    sharePreferenceUtils.setFlashOnOff(false);
                    flash(false);
                    title.setText(getString(R.string.title));
                    return;
                // The normal, silent and vibrate switches only save their state and change no
                // other view here.
                case R.id.ivNormalMode:
                    if (isChecked) {
                        sharePreferenceUtils.setNormalMode(true);
                        return;
                    } else {
                        sharePreferenceUtils.setNormalMode(false);
                        return;
                    }
                // Same pattern as Call, applied to the SMS row and its two labels.
                case R.id.ivSMSOnOff:
                    if (isChecked) {
                        sharePreferenceUtils.setSMS(true);
                        relativeSmsOnOff.setClickable(true);
                        tvSmsOnOff.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_normal));
                        tvSmsOnOff_2nd.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_seekbar_text_title));
                        return;
                    }
                    sharePreferenceUtils.setSMS(false);
                    relativeSmsOnOff.setClickable(false);
                    tvSmsOnOff.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_disable));
                    tvSmsOnOff_2nd.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.lollipop_light_text_disable));
                    return;
                case R.id.ivSilentMode:
                    if (isChecked) {
                        sharePreferenceUtils.setSilentMode(true);
                        return;
                    } else {
                        sharePreferenceUtils.setSilentMode(false);
                        return;
                    }
                case R.id.ivVibrateMode:
                    if (isChecked) {
                        sharePreferenceUtils.setVibrateMode(true);
                        return;
                    } else {
                        sharePreferenceUtils.setVibrateMode(false);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        title = this.findViewById(R.id.tvTitle);
        relativeCallOnOff = this.findViewById(R.id.rlCallOnOff);
        relativeSmsOnOff = this.findViewById(R.id.rlSMSOnOff);
        relativeNormal = this.findViewById(R.id.rlNormalMode);
        relativeVibrate = this.findViewById(R.id.rlVibrateMode);
        relativeSilent = this.findViewById(R.id.rlSilentMode);
        relativeAppSetting = this.findViewById(R.id.rlAppSetting);
        relativeBattery = this.findViewById(R.id.rlBattery);
        relativeDNDStart = this.findViewById(R.id.rlDNDStart);
        relativeDNDEnd = this.findViewById(R.id.rlDNDEnd);
        tvCallOnOff = this.findViewById(R.id.tvCallOnOff);
        tvCallOnOff_2nd = this.findViewById(R.id.tvCallOnOff_2nd);
        tvSmsOnOff = this.findViewById(R.id.tvSMSOnOff);
        tvSmsOnOff_2nd = this.findViewById(R.id.tvSMSOnOff_2nd);
        tvNormalMode = this.findViewById(R.id.tvNormalMode);
        tvVibrateMode = this.findViewById(R.id.tvVibrateMode);
        tvSilentMode = this.findViewById(R.id.tvSilentMode);
        tvAppSetting = this.findViewById(R.id.tvAppSetting);
        tvBattery = this.findViewById(R.id.tvBattery);
        tvBatteryPercent = this.findViewById(R.id.tvBatteryPercent);
        tvDNDStart = this.findViewById(R.id.tvDNDStart);
        tvDNDEnd = this.findViewById(R.id.tvDNDEnd);
        tvDNDStartTime = this.findViewById(R.id.tvDNDStartTime);
        tvDNDEndTime = this.findViewById(R.id.tvDNDEndTime);
        ivFlashOnOff = this.findViewById(R.id.ivFlashOnOff);
        ivCallOnOff = this.findViewById(R.id.ivCallOnOff);
        ivSMSOnOff = this.findViewById(R.id.ivSMSOnOff);
        ivNormalMode = this.findViewById(R.id.ivNormalMode);
        ivVibrateMode = this.findViewById(R.id.ivVibrateMode);
        ivSilentMode = this.findViewById(R.id.ivSilentMode);
        ivAppSetting = this.findViewById(R.id.ivAppSetting);
        ivDNDTitle = this.findViewById(R.id.ivDNDTitle);
        // Attaching a click listener makes a view clickable, so clickability set earlier would be
        // undone. flash() runs last in this method so its clickable settings win.
        relativeCallOnOff.setOnClickListener(this.onClickListener);
        relativeSmsOnOff.setOnClickListener(this.onClickListener);
        relativeNormal.setOnClickListener(this.onClickListener);
        relativeVibrate.setOnClickListener(this.onClickListener);
        relativeSilent.setOnClickListener(this.onClickListener);
        relativeAppSetting.setOnClickListener(this.onClickListener);
        relativeBattery.setOnClickListener(this.onClickListener);
        this.relativeDNDStart.setOnClickListener(this.onClickListener);
        this.relativeDNDEnd.setOnClickListener(this.onClickListener);
        ivAppSetting.setOnClickListener(this.onClickListener);
        sharePreferenceUtils.getCallOnLength();
        sharePreferenceUtils.getCallOffLength();

        sharePreferenceUtils.getSMSOnLength();
        sharePreferenceUtils.getSMSOffLength();

        sharePreferenceUtils.getTimes();

        // Shows the stored battery value followed by " %". updateBattery can later replace this
        // text with any string.
        tvBatteryPercent.setText(String.valueOf(sharePreferenceUtils.getBattery()) + " %");

        // Unpacks the stored hour*100+minute values into "HH:mm" labels. For example, 600 shows as
        // "06:00".
        int dndStartTime = sharePreferenceUtils.getDNDStartTime();
        int h1 = dndStartTime / 100;
        int m1 = dndStartTime % 100;
        tvDNDStartTime.setText(String.format("%02d", h1) + ":" + String.format("%02d", m1));
        int dndEndTime = sharePreferenceUtils.getDNDStopTime();
        int h2 = dndEndTime / 100;
        int m2 = dndEndTime % 100;
        tvDNDEndTime.setText(String.format("%02d", h2) + ":" + String.format("%02d", m2));

        // Checked-change listeners are attached before the stored states are applied. A setChecked
        // that changes a switch from its layout state therefore runs the handler, which writes the
        // same value back and recolours its rows. A setChecked that leaves the state unchanged
        // does not call the listener.
        ivFlashOnOff.setOnCheckedChangeListener(this.onCheckedChangeListener);
        ivCallOnOff.setOnCheckedChangeListener(this.onCheckedChangeListener);
        ivSMSOnOff.setOnCheckedChangeListener(this.onCheckedChangeListener);
        ivNormalMode.setOnCheckedChangeListener(this.onCheckedChangeListener);
        ivVibrateMode.setOnCheckedChangeListener(this.onCheckedChangeListener);
        ivSilentMode.setOnCheckedChangeListener(this.onCheckedChangeListener);
        ivDNDTitle.setOnCheckedChangeListener(this.onCheckedChangeListener);
        ivFlashOnOff.setChecked(sharePreferenceUtils.isFlashOnOff());
        ivCallOnOff.setChecked(sharePreferenceUtils.isCall());
        ivSMSOnOff.setChecked(sharePreferenceUtils.isSMS());
        ivNormalMode.setChecked(sharePreferenceUtils.isNormalMode());
        ivVibrateMode.setChecked(sharePreferenceUtils.isVibrateMode());
        ivSilentMode.setChecked(sharePreferenceUtils.isSilentMode());
        ivDNDTitle.setChecked(sharePreferenceUtils.isDNDOnOff());
        // Called directly because setChecked skips the listener when the flash state is unchanged.
        // This call brings every control in line with the master switch in all cases.
        flash(sharePreferenceUtils.isFlashOnOff());
    }

    /**
     * First sets every switch (except the flash switch) and every row to the master state. When
     * enabled, it then narrows the Call, SMS and DND rows to their own stored flags. Label colours
     * are derived at the end from this result.
     */
    private void flash(boolean enabled) {
        this.ivCallOnOff.setEnabled(enabled);
        this.ivSMSOnOff.setEnabled(enabled);
        this.ivNormalMode.setEnabled(enabled);
        this.ivVibrateMode.setEnabled(enabled);
        this.ivSilentMode.setEnabled(enabled);
        this.ivAppSetting.setEnabled(enabled);
        this.ivDNDTitle.setEnabled(enabled);
        this.relativeCallOnOff.setClickable(enabled);
        this.relativeSmsOnOff.setClickable(enabled);
        this.relativeNormal.setClickable(enabled);
        this.relativeVibrate.setClickable(enabled);
        this.relativeSilent.setClickable(enabled);
        this.relativeAppSetting.setClickable(enabled);
        this.relativeBattery.setClickable(enabled);
        this.relativeDNDStart.setClickable(enabled);
        this.relativeDNDEnd.setClickable(enabled);
        // For example, with enabled=true and Call stored as off, the Call row becomes
        // non-clickable even though its switch stays enabled.
        if (enabled) {
            this.relativeCallOnOff.setClickable(sharePreferenceUtils.isCall());
            this.relativeSmsOnOff.setClickable(sharePreferenceUtils.isSMS());
            this.relativeDNDStart.setClickable(sharePreferenceUtils.isDNDOnOff());
            this.relativeDNDEnd.setClickable(sharePreferenceUtils.isDNDOnOff());
        }
        int normalColor = ContextCompat.getColor(this, R.color.lollipop_light_text_normal);
        int disabledColor = ContextCompat.getColor(this, R.color.lollipop_light_text_disable);
        if (enabled) {
            this.tvNormalMode.setTextColor(normalColor);
            this.tvVibrateMode.setTextColor(normalColor);
            this.tvSilentMode.setTextColor(normalColor);
            this.tvAppSetting.setTextColor(normalColor);
            this.tvBattery.setTextColor(normalColor);
            this.tvDNDStart.setTextColor(normalColor);
            this.tvDNDEnd.setTextColor(normalColor);
        } else {
            this.tvNormalMode.setTextColor(disabledColor);
            this.tvVibrateMode.setTextColor(disabledColor);
            this.tvSilentMode.setTextColor(disabledColor);
            this.tvAppSetting.setTextColor(disabledColor);
            this.tvBattery.setTextColor(disabledColor);
            this.tvDNDStart.setTextColor(disabledColor);
            this.tvDNDEnd.setTextColor(disabledColor);
        }
        // The Call, SMS and DND label colours follow the row's final clickability rather than the
        // enabled flag. This overrides the DND colours set just above. When enabled is false,
        // every row is already non-clickable, so all of them get the disabled colour.
        if (this.relativeCallOnOff.isClickable()) {
            this.tvCallOnOff.setTextColor(normalColor);
            this.tvCallOnOff_2nd.setTextColor(ContextCompat.getColor(this, R.color.lollipop_seekbar_text_title));
        } else {
            this.tvCallOnOff.setTextColor(disabledColor);
            this.tvCallOnOff_2nd.setTextColor(disabledColor);
        }
        if (this.relativeSmsOnOff.isClickable()) {
            this.tvSmsOnOff.setTextColor(normalColor);
            this.tvSmsOnOff_2nd.setTextColor(ContextCompat.getColor(this, R.color.lollipop_seekbar_text_title));
        } else {
            this.tvSmsOnOff.setTextColor(disabledColor);
            this.tvSmsOnOff_2nd.setTextColor(disabledColor);
        }
        if (this.relativeDNDStart.isClickable()) {
            this.tvDNDStart.setTextColor(normalColor);
        } else {
            this.tvDNDStart.setTextColor(disabledColor);
        }
        if (this.relativeDNDEnd.isClickable()) {
            this.tvDNDEnd.setTextColor(normalColor);
        } else {
            this.tvDNDEnd.setTextColor(disabledColor);
        }
    }

    /**
     * The preferences object must exist before initView, which reads it and passes it to every
     * listener.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        sharePreferenceUtils = SharePreferenceUtils.getInstance(this);
        setContentView(R.layout.activity_setting);
        this.initView();
    }

    /**
     * Replaces the battery label text as given, with no formatting added.
     */
    public void updateBattery(String s){
        tvBatteryPercent.setText(s);
    }

    /**
     * Falls back to calling getInstance when the field has not been set yet, such as before
     * onCreate has run.
     */
    public SharePreferenceUtils getSharePreferenceUtils() {
        if (sharePreferenceUtils != null) {
            return sharePreferenceUtils;
        }
        return SharePreferenceUtils.getInstance(this);
    }

    protected void onResume() {
        // The settings switch reflects the current NotificationService.isActive flag each time the
        // screen returns. It has no checked-change listener, so this does not write any
        // preference.
        if (NotificationService.isActive) {
            ivAppSetting.setChecked(true);
        } else {
            ivAppSetting.setChecked(false);
        }
        super.onResume();
        // A new interstitial is requested on every resume; the previous one is destroyed first.
        loadFBInterstitialAd();
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * Releases the interstitial created by the most recent onResume.
     */
    public void onDestroy() {
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        super.onDestroy();
    }

    /**
     * Takes a View, which matches the signature of a layout onClick handler, and behaves exactly
     * like the back key.
     */
    public void back3(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(MainActivity.this, MainsplshActivity.class));
        this.showFBInterstitial();
        finish();


    }

    /*Facebook Interstitial Ad */
    private void loadFBInterstitialAd() {
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        // The ad unit id is read from a string resource. Every listener callback is empty, so load
        // success or failure is only seen through isAdLoaded in showFBInterstitial.
        interstitialAdFB = new InterstitialAd(this, this.getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAdFB.loadAd();


    }

    /**
     * Does nothing when no ad exists yet or the current request has not finished loading, so
     * pressing back never waits for an ad.
     */
    private void showFBInterstitial() {
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }

}
