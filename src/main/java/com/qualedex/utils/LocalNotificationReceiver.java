/*
 * Broadcast receiver whose static methods each forward a single call to Context, Intent,
 * NotificationManager or NotificationWrapper and return its result. Together they cover reading
 * intent extras, resources and system services, and posting or cancelling notifications.
 */
package com.qualedex.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import notifications.NotificationWrapper;

public class LocalNotificationReceiver extends BroadcastReceiver {

    /**
     * Throws NullPointerException when object is null.
     */
    public static Class<?> classOf(Object object) {
        return object.getClass();
    }

    @Override
    public void onReceive(Context context, Intent intent) {}

    /**
     * Returns defaultValue when the intent has no int extra under that name.
     */
    public static int getIntExtra(
            Intent intent, String name, int defaultValue) {
        return intent.getIntExtra(name, defaultValue);
    }

    public static Resources resources(Context context) {
        return context.getResources();
    }

    /**
     * Returns null when the intent has no extra under that name.
     */
    public static String stringExtra(Intent intent, String name) {
        return intent.getStringExtra(name);
    }

    public static Notification getNotification(NotificationWrapper notificationWrapper) {
        return notificationWrapper.getNotification();
    }

    public static String string(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * The caller must cast the result; Android returns null for an unknown service name.
     */
    public static Object systemService(Context context, String name) {
        return context.getSystemService(name);
    }

    public static void postNotification(NotificationManager notificationManager, int id,
                                        Notification notification) {
        // Posting again with the same id replaces the notification already shown under that id.
        notificationManager.notify(id, notification);
    }

    /**
     * setFlags replaces all existing flags instead of adding to them, and returns the same intent,
     * so the result can be chained.
     */
    public static Intent withFlags(Intent intent, int flags) {
        return intent.setFlags(flags);
    }

    public static void cancelNotification(
            NotificationWrapper notificationWrapper) {
        notificationWrapper.cancel();
    }
}
