/*
 * Static helpers for notification-channel setup, bitmap creation, foreground-service start and
 * autofill flagging. createNotificationChannel builds the channel, and the three setters after it
 * change that channel in place. None of these helpers registers the channel with a
 * NotificationManager.
 */
package app.platform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import app.ui.HostView;

public abstract class PlatformHelper {
    public static NotificationChannel createNotificationChannel() {
        // The id is fixed, so every call yields a channel with the same id and default importance.
        NotificationChannel channel = new NotificationChannel(
                "mempal_notifications",
                "Mempal Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        return channel;
    }
    public static void setDescription(NotificationChannel channel) {
        channel.setDescription("Bitcoin network monitoring notifications");
    }
    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
    public static void setPublicLockscreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // Passes null for the DisplayMetrics argument, so no display metrics are applied to the
        // new bitmap.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void startForegroundService(Context context, Intent intent) {
		context.startForegroundService(intent);
	}

    public static void noOp() {

    }

    public static void setImportantForAutofill(HostView hostView) {
        hostView.setImportantForAutofill(HostView.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
