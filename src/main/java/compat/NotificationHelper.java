package compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The notification channel of the foreground service and the builders posted on it: the ongoing
 * notification and the workers' new order and contact request notifications.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    public static NotificationChannel channel;

    /** Builds the channel object once; createChannel hands it out for registering. */
    public static void prepareChannel() {
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    public static NotificationChannel createChannel() {
        return channel;
    }

    /** A builder on the channel, with the small icon a posted notification needs. */
    public static Notification.Builder createBuilder(Context context) {
        return new Notification.Builder(context, CHANNEL_ID).setSmallIcon(android.R.drawable.ic_dialog_info);
    }
}
