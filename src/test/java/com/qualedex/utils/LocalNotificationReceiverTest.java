/*
 * Covers LocalNotificationReceiver's static helpers. They fetch the notification service, post
 * under an id, read the notification back through a NotificationWrapper and cancel through it, and
 * read int and string extras with a fallback.
 */
package com.qualedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import nativegame.GameTest;
import notifications.NotificationWrapper;

import org.junit.Test;

public class LocalNotificationReceiverTest extends GameTest {

    @Test
    public void aPostedNotificationShowsUntilItsWrapperCancelsIt() throws Exception {
        // getReceiverInfo throws if the receiver is not declared for the app, so this line checks
        // the declaration.
        activity.getPackageManager().getReceiverInfo(new ComponentName(activity, LocalNotificationReceiver.class), 0);
        NotificationManager manager = (NotificationManager) LocalNotificationReceiver.systemService(activity, Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        LocalNotificationReceiver.postNotification(manager, 3, notification);
        // onReceive with a bare intent must leave the notification posted under id 3 untouched.
        new LocalNotificationReceiver().onReceive(activity, new Intent(activity, LocalNotificationReceiver.class));
        assertSame(notification, shadowOf(manager).getNotification(3));

        NotificationWrapper wrapper = new NotificationWrapper(manager, 3, notification);
        assertSame(notification, LocalNotificationReceiver.getNotification(wrapper));
        LocalNotificationReceiver.cancelNotification(wrapper);
        // After cancelling through the wrapper, the manager holds no notifications.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void extrasGiveTheValueOrTheDefault() {
        Intent intent = new Intent().putExtra("n", 5).putExtra("s", "x");
        assertEquals(5, LocalNotificationReceiver.getIntExtra(intent, "n", -1));
        assertEquals("x", LocalNotificationReceiver.stringExtra(intent, "s"));
        // A missing int extra gives the passed default, -1; a missing string extra gives null.
        assertEquals(-1, LocalNotificationReceiver.getIntExtra(new Intent(), "n", -1));
        assertNull(LocalNotificationReceiver.stringExtra(new Intent(), "s"));
    }
}
