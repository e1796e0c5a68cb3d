package notifications;

import android.app.Notification;
import android.app.NotificationManager;

/** A posted notification with the manager and id it was posted under, so it can be cancelled. */
public class NotificationWrapper {

    private final NotificationManager manager;
    private final int id;
    private final Notification notification;

    public NotificationWrapper(NotificationManager manager, int id, Notification notification) {
        this.manager = manager;
        this.id = id;
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public void cancel() {
        manager.cancel(id);
    }
}
