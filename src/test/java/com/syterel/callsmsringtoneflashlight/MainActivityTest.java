/*
 * Drives the settings screen and the screens around it in Robolectric, checking what each control
 * saves and shows. Tests seed and read settings through SharePreferenceUtils, then start
 * MainActivity through an ActivityController so they can replay pause, resume and destroy. Views
 * are found by id, and dialogs through the latest one Robolectric recorded. Started activities
 * come from the intent the shadow captured, and the next screen is then built from that intent.
 */
package com.syterel.callsmsringtoneflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.syterel.callsmsringtoneflashlight.dialog.BatterySettingDialog;
import com.syterel.callsmsringtoneflashlight.utils.SharePreferenceUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built on the application context, the same store the screen and its dialogs read, so seeded
     * values reach the screen and saved ones can be checked here.
     */
    private final SharePreferenceUtils prefs = SharePreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        // setup runs create, start, post-create, resume and visible, so the screen has laid out
        // and finished its resume work before any click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int color(int textId) {
        return ((TextView) view(textId)).getCurrentTextColor();
    }

    private int colorRes(int colorId) {
        return ContextCompat.getColor(activity, colorId);
    }

    private boolean checked(int switchId) {
        return ((SwitchCompat) view(switchId)).isChecked();
    }

    /**
     * The splash and access screens set a single Button as their whole content, so the content
     * frame's first child is that button.
     */
    private static void clickOnlyButton(Activity screen) {
        ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    @Test
    public void splashButtonOpensTheSettingsScreen() {
        MainsplshActivity splash = Robolectric.buildActivity(MainsplshActivity.class).setup().get();
        // The click must both start MainActivity and finish the splash. The captured intent then
        // builds the next screen, as the system would.
        clickOnlyButton(splash);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(activity.getString(R.string.title_off), text(R.id.tvTitle));
    }

    @Test
    public void masterSwitchSavesAndEnablesOrDisablesEveryOtherControl() {
        start();
        // Flash defaults to on, so this first click turns it off. Every other switch and row must
        // then refuse input, and the secondary texts switch to the disabled colour.
        view(R.id.ivFlashOnOff).performClick();
        assertFalse(prefs.isFlashOnOff());
        assertEquals(activity.getString(R.string.title), text(R.id.tvTitle));
        for (int id : new int[] {R.id.ivCallOnOff, R.id.ivSMSOnOff, R.id.ivNormalMode, R.id.ivVibrateMode,
                R.id.ivSilentMode, R.id.ivAppSetting, R.id.ivDNDTitle}) {
            assertFalse(view(id).isEnabled());
        }
        for (int id : new int[] {R.id.rlCallOnOff, R.id.rlSMSOnOff, R.id.rlNormalMode, R.id.rlVibrateMode,
                R.id.rlSilentMode, R.id.rlAppSetting, R.id.rlBattery, R.id.rlDNDStart, R.id.rlDNDEnd}) {
            assertFalse(view(id).isClickable());
        }
        assertEquals(colorRes(R.color.lollipop_light_text_disable), color(R.id.tvBattery));
        assertEquals(colorRes(R.color.lollipop_light_text_disable), color(R.id.tvCallOnOff_2nd));

        view(R.id.ivFlashOnOff).performClick();
        assertTrue(prefs.isFlashOnOff());
        assertEquals(activity.getString(R.string.title_off), text(R.id.tvTitle));
        assertTrue(view(R.id.ivCallOnOff).isEnabled() && view(R.id.rlBattery).isClickable());
        // DND is off by default, so its rows follow their switch rather than the master.
        assertFalse(view(R.id.rlDNDStart).isClickable());
        assertEquals(colorRes(R.color.lollipop_light_text_normal), color(R.id.tvBattery));
        assertEquals(colorRes(R.color.lollipop_seekbar_text_title), color(R.id.tvCallOnOff_2nd));
    }

    @Test
    public void masterOffAtStartDisablesCallSmsAndDndRowsWhoseSwitchesAreOn() {
        // Seeded before start so the screen builds with master off and DND on. Call and SMS keep
        // their default on, which shows it is the master, not each row's own switch, that blocks
        // them.
        prefs.setFlashOnOff(false);
        prefs.setDNDOnOff(true);
        start();
        assertTrue(checked(R.id.ivCallOnOff) && checked(R.id.ivSMSOnOff) && checked(R.id.ivDNDTitle));
        for (int id : new int[] {R.id.rlCallOnOff, R.id.rlSMSOnOff, R.id.rlDNDStart, R.id.rlDNDEnd}) {
            assertFalse(view(id).isClickable());
        }
        assertEquals(colorRes(R.color.lollipop_light_text_disable), color(R.id.tvSMSOnOff));
        assertEquals(colorRes(R.color.lollipop_light_text_disable), color(R.id.tvDNDEnd));
    }

    /**
     * Shared by the call and SMS tests. Both switches default to on, so the first click must save
     * false and block the row, and the second must restore both; saved reads the stored flag after
     * each click.
     */
    private void assertSwitchSavesAndBlocksItsRow(int switchId, int rowId, int secondTextId, BooleanSupplier saved) {
        start();
        view(switchId).performClick();
        assertFalse(saved.getAsBoolean() || view(rowId).isClickable());
        assertEquals(colorRes(R.color.lollipop_light_text_disable), color(secondTextId));
        view(switchId).performClick();
        assertTrue(saved.getAsBoolean() && view(rowId).isClickable());
        assertEquals(colorRes(R.color.lollipop_seekbar_text_title), color(secondTextId));
    }

    @Test
    public void callSwitchSavesAndBlocksTheCallRow() {
        assertSwitchSavesAndBlocksItsRow(R.id.ivCallOnOff, R.id.rlCallOnOff, R.id.tvCallOnOff_2nd, prefs::isCall);
    }

    @Test
    public void smsSwitchSavesAndBlocksTheSmsRow() {
        assertSwitchSavesAndBlocksItsRow(R.id.ivSMSOnOff, R.id.rlSMSOnOff, R.id.tvSMSOnOff_2nd, prefs::isSMS);
    }

    @Test
    public void ringerRowFlipsItsSwitchAndTheSwitchSavesTheMode() {
        start();
        // Clicking a mode row toggles its switch, and the switch saves. Silent is clicked twice
        // and ends on, which proves the row toggles rather than only clearing.
        view(R.id.rlNormalMode).performClick();
        assertFalse(checked(R.id.ivNormalMode));
        assertFalse(prefs.isNormalMode());
        view(R.id.ivVibrateMode).performClick();
        assertFalse(prefs.isVibrateMode());
        view(R.id.rlSilentMode).performClick();
        view(R.id.rlSilentMode).performClick();
        assertTrue(checked(R.id.ivSilentMode));
        assertTrue(prefs.isSilentMode());
    }

    @Test
    public void dndTimesArePickedIn24HoursSavedAsHourTimes100PlusMinuteAndShownHHmm() {
        start();
        // The DND rows stay unclickable until the DND switch is on, so it is turned on first.
        view(R.id.ivDNDTitle).performClick();
        assertTrue(prefs.isDNDOnOff());
        assertTrue(view(R.id.rlDNDStart).isClickable() && view(R.id.rlDNDEnd).isClickable());

        view(R.id.rlDNDStart).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(picker).getIs24HourView());
        assertEquals(22, shadowOf(picker).getHourOfDay());
        // The picker opened on the stored 22. Picking 7:05 must save 7 * 100 + 5 = 705 and show
        // the zero-padded "07:05"; the end picker then opens on the stored 700 as hour 7.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(705, prefs.getDNDStartTime());
        assertEquals("07:05", text(R.id.tvDNDStartTime));

        view(R.id.rlDNDEnd).performClick();
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(7, shadowOf(picker).getHourOfDay());
        picker.updateTime(23, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(2330, prefs.getDNDStopTime());
        assertEquals("23:30", text(R.id.tvDNDEndTime));
    }

    @Test
    public void appSettingLeadsToNotificationAccessAndTheSwitchMirrorsTheListener() {
        start();
        view(R.id.rlAppSetting).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManageAppActivity.class.getName(), next.getComponent().getClassName());
        ManageAppActivity manage = Robolectric.buildActivity(ManageAppActivity.class, next).setup().get();
        clickOnlyButton(manage);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(manage).getNextStartedActivity().getAction());

        // Connecting sets NotificationService.isActive. The pause and resume cycle makes the
        // screen read it again, so the switch follows without a restart.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onListenerConnected();
        controller.pause().resume();
        assertTrue(checked(R.id.ivAppSetting));
        service.onListenerDisconnected();
        controller.pause().resume();
        assertFalse(checked(R.id.ivAppSetting));
    }

    @Test
    public void backButtonOpensTheSplashAndFinishes() {
        start();
        ArrayList<View> found = new ArrayList<>();
        // The back control is found by its visible text, not by id. The first match is clicked,
        // and it must open the splash and finish this screen.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.back),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals(MainsplshActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedStateIsShownOnANewSettingsScreen() {
        start();
        view(R.id.ivSMSOnOff).performClick();
        view(R.id.ivVibrateMode).performClick();
        view(R.id.ivDNDTitle).performClick();
        prefs.setBattery(35);
        prefs.setDNDStopTime(630);
        // Destroying and restarting shows the screen rebuilds every state from storage. DND start
        // was never set, so it shows the 2200 default as "22:00", while the stored 630 shows as
        // "06:30"; SMS off keeps its row blocked.
        controller.pause().stop().destroy();
        start();
        assertFalse(checked(R.id.ivSMSOnOff) || checked(R.id.ivVibrateMode));
        assertTrue(checked(R.id.ivFlashOnOff) && checked(R.id.ivCallOnOff) && checked(R.id.ivDNDTitle));
        assertFalse(view(R.id.rlSMSOnOff).isClickable());
        assertEquals("35 %", text(R.id.tvBatteryPercent));
        assertEquals("22:00", text(R.id.tvDNDStartTime));
        assertEquals("06:30", text(R.id.tvDNDEndTime));
    }

    @Test
    public void eachResumeRequestsAnInterstitialThatTheStandInNeverLoads() throws Exception {
        start();
        // The field is private, so it is read by reflection. Each resume must create a new
        // InterstitialAd, and its isAdLoaded always returns false.
        Field field = MainActivity.class.getDeclaredField("interstitialAdFB");
        field.setAccessible(true);
        InterstitialAd first = (InterstitialAd) field.get(activity);
        assertFalse(first.isAdLoaded());
        controller.pause().resume();
        InterstitialAd second = (InterstitialAd) field.get(activity);
        assertNotSame(first, second);
        controller.pause().stop().destroy();
        // destroy sets the private listener to null. Null on both ads shows the screen destroyed
        // every ad it made, not only the last, so neither keeps the activity reachable.
        Field listener = InterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        assertNull(listener.get(first));
        assertNull(listener.get(second));
    }

    // The settings dialogs, opened from their rows.

    private Dialog openFromRow(int rowId) {
        // Relies on ShadowDialog recording the dialog most recently shown, so the row click must
        // show its dialog before returning.
        view(rowId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * setProgress fires the SettingBar listener, so the dialog's title updates just as it would
     * after a drag.
     */
    private static void move(Dialog dialog, int barId, int value) {
        ((SeekBar) dialog.findViewById(barId)).setProgress(value);
    }

    @Test
    public void callDialogSavesBothLengthsAndReopensOnThem() {
        start();
        Dialog dialog = openFromRow(R.id.rlCallOnOff);
        move(dialog, R.id.sbOnLength, 300);
        move(dialog, R.id.sbOffLength, 700);
        // OK must both save and dismiss. Reopening then starts the sliders from the saved values,
        // with the title formatted as "Flash on: 300 ms".
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(300, prefs.getCallOnLength());
        assertEquals(700, prefs.getCallOffLength());

        dialog = openFromRow(R.id.rlCallOnOff);
        assertEquals(700, ((SeekBar) dialog.findViewById(R.id.sbOffLength)).getProgress());
        assertEquals("Flash on: 300 ms", ((TextView) dialog.findViewById(R.id.tvOnLength)).getText().toString());
    }

    @Test
    public void smsDialogSavesLengthsAndTimes() {
        start();
        Dialog dialog = openFromRow(R.id.rlSMSOnOff);
        move(dialog, R.id.sbOnLength, 250);
        move(dialog, R.id.sbOffLength, 1000);
        move(dialog, R.id.sbTimes, 5);
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(250, prefs.getSMSOnLength());
        assertEquals(1000, prefs.getSMSOffLength());
        assertEquals(5, prefs.getTimes());
        // The call on length stays at its 500 default, proving that SMS OK writes only the SMS
        // keys.
        assertEquals(500, prefs.getCallOnLength());
    }

    @Test
    public void batteryDialogSavesThePercentAndShowsItOnTheRow() {
        start();
        Dialog dialog = openFromRow(R.id.rlBattery);
        move(dialog, R.id.sbPercent, 35);
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(35, prefs.getBattery());
        assertEquals("35 %", text(R.id.tvBatteryPercent));
    }

    @Test
    public void onlyOneDialogOpensAtATimeAndBackSavesNothing() {
        start();
        Dialog call = openFromRow(R.id.rlCallOnOff);
        // A second row click while the call dialog shows returns that same dialog, so no new one
        // opened. Back then closes it and discards the moved value of 100, after which the battery
        // row opens its own dialog.
        assertSame(call, openFromRow(R.id.rlBattery));
        move(call, R.id.sbOnLength, 100);
        call.onBackPressed();
        assertFalse(call.isShowing());
        assertEquals(500, prefs.getCallOnLength());
        assertTrue(openFromRow(R.id.rlBattery) instanceof BatterySettingDialog);
    }
}
