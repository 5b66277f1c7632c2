package com.syterel.callsmsringtoneflashlight;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener that the user lets connect in the system's notification access.
 * isActive is true while it is connected.
 */
public class NotificationService extends NotificationListenerService {
    public static boolean isActive;

    @Override
    public void onListenerConnected() {
        isActive = true;
    }

    @Override
    public void onListenerDisconnected() {
        isActive = false;
    }
}
