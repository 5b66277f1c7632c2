/*
 * Wraps the SharedPreferences file named "settings" in one shared instance bound to the
 * application context. Private typed helpers read and write booleans and ints, and each public
 * getter or setter pairs one fixed key with its default. A setting never written therefore reads
 * as that default: every flag on except DND, DND from 2200 to 700, lengths of 500 ms, 3 blinks and
 * a 20 percent battery limit. Writes go through apply, which updates memory at once and persists
 * in the background.
 */
package com.syterel.callsmsringtoneflashlight.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, one instance over the app's SharedPreferences. DND times are stored as
 * hour * 100 + minute, lengths in milliseconds and the battery limit in percent.
 */
public class SharePreferenceUtils {
    private static SharePreferenceUtils instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SharePreferenceUtils(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Keeps the application context rather than the caller's, so the shared instance holds no
     * activity. A new instance is made only when none exists or the application context differs
     * from the stored one. synchronized stops two threads from both creating one.
     */
    public static synchronized SharePreferenceUtils getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SharePreferenceUtils(app);
        }
        return instance;
    }

    private boolean is(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    private void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private int get(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    private void set(String key, int value) {
        // apply returns without waiting for the disk write, yet a get right after it sees the new
        // value because the in-memory copy is updated first.
        preferences.edit().putInt(key, value).apply();
    }

    public boolean isFlashOnOff() {
        return is("flash", true);
    }

    public void setFlashOnOff(boolean value) {
        set("flash", value);
    }

    public boolean isCall() {
        return is("call", true);
    }

    public void setCall(boolean value) {
        set("call", value);
    }

    public boolean isSMS() {
        return is("sms", true);
    }

    public void setSMS(boolean value) {
        set("sms", value);
    }

    public boolean isNormalMode() {
        return is("normal", true);
    }

    public void setNormalMode(boolean value) {
        set("normal", value);
    }

    public boolean isVibrateMode() {
        return is("vibrate", true);
    }

    public void setVibrateMode(boolean value) {
        set("vibrate", value);
    }

    public boolean isSilentMode() {
        return is("silent", true);
    }

    public void setSilentMode(boolean value) {
        set("silent", value);
    }

    public boolean isDNDOnOff() {
        return is("dnd", false);
    }

    public void setDNDOnOff(boolean value) {
        set("dnd", value);
    }

    /**
     * Encoded as hour * 100 + minute, so the default 2200 means 22:00 and 700 means 07:00.
     */
    public int getDNDStartTime() {
        return get("dnd_start", 2200);
    }

    public void setDNDStartTime(int value) {
        set("dnd_start", value);
    }

    public int getDNDStopTime() {
        return get("dnd_stop", 700);
    }

    public void setDNDStopTime(int value) {
        set("dnd_stop", value);
    }

    public int getCallOnLength() {
        return get("call_on", 500);
    }

    public void setCallOnLength(int value) {
        set("call_on", value);
    }

    public int getCallOffLength() {
        return get("call_off", 500);
    }

    public void setCallOffLength(int value) {
        set("call_off", value);
    }

    public int getSMSOnLength() {
        return get("sms_on", 500);
    }

    public void setSMSOnLength(int value) {
        set("sms_on", value);
    }

    public int getSMSOffLength() {
        return get("sms_off", 500);
    }

    public void setSMSOffLength(int value) {
        set("sms_off", value);
    }

    public int getTimes() {
        return get("times", 3);
    }

    public void setTimes(int value) {
        set("times", value);
    }

    public int getBattery() {
        return get("battery", 20);
    }

    public void setBattery(int value) {
        set("battery", value);
    }
}
