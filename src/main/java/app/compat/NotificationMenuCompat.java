/*
 * Static one-line helpers around Android notification-builder, menu-item, service-start, icon and
 * scroll-configuration calls, each forwarding its arguments to one platform method. The class
 * holds no state, so the helpers can be called in any order. The builder helpers change the
 * Notification.Builder passed in and return nothing.
 */
package app.compat;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.view.MenuItem;
import android.view.ViewConfiguration;

public abstract class NotificationMenuCompat {
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /**
     * Sets the auto-cancel duration on the given builder to 0 milliseconds.
     */
    public static void setTimeoutNever(Notification.Builder builder) {
        builder.setTimeoutAfter(0);
    }

    public static void setMenuContentDescription(MenuItem item, CharSequence description) {
        item.setContentDescription(description);
    }

    public static void setMenuIconTint(MenuItem item, ColorStateList tint) {
        item.setIconTintList(tint);
    }

    public static void setMenuIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    /**
     * Passing null leaves the builder without a shortcut id. clearSettingsText uses the same null
     * argument for the settings text.
     */
    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void setMenuAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static void setMenuNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        item.setNumericShortcut(numericChar, numericModifiers);
    }

        public static void setMenuTooltipText(MenuItem item, CharSequence tooltipText) {
            item.setTooltipText(tooltipText);
    }

    /**
     * GROUP_ALERT_ALL lets every notification in a group alert, both summary and children, rather
     * than only one side.
     */
    public static void setGroupAlertAll(Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static void setBadgeIconNone(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    /**
     * The platform expects the started service to call startForeground soon after this call.
     */
    public static void startForegroundService(Context context, Intent intent) {
		context.startForegroundService(intent);
	}

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * Both scroll factors come from the supplied ViewConfiguration and are already scaled for its
     * display density.
     */
    public static float horizontalScrollFactor(ViewConfiguration config) {
        return config.getScaledHorizontalScrollFactor();
    }

    public static float verticalScrollFactor(ViewConfiguration config) {
        return config.getScaledVerticalScrollFactor();
    }
}
