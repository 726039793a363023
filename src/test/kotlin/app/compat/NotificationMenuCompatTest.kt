/*
 * Builds a notification on a channel with a non-default timeout, shortcut, settings text, group
 * alert and badge, lets NotificationMenuCompat reset each of them, and checks the built
 * notification carries the library defaults.
 */
package app.compat

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationMenuCompatTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun buildsNotificationsWithTheLibraryDefaults() {
        // Every field starts away from its default, so each reset is observable.
        val builder = NotificationMenuCompat.createNotificationBuilder(context, "mempal_notifications")
            .setTimeoutAfter(5000).setShortcutId("s").setSettingsText("t")
            .setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY).setBadgeIconType(Notification.BADGE_ICON_LARGE)
        NotificationMenuCompat.setTimeoutNever(builder)
        NotificationMenuCompat.clearShortcutId(builder)
        NotificationMenuCompat.clearSettingsText(builder)
        NotificationMenuCompat.setGroupAlertAll(builder)
        NotificationMenuCompat.setBadgeIconNone(builder)
        val notification = builder.build()

        assertEquals("mempal_notifications", notification.channelId)
        // A zero timeout means no timeout; the shortcut id and settings text must come back null.
        assertEquals(0L, notification.timeoutAfter)
        assertNull(notification.shortcutId)
        assertNull(notification.settingsText)
        assertEquals(Notification.GROUP_ALERT_ALL, notification.groupAlertBehavior)
        assertEquals(Notification.BADGE_ICON_NONE, notification.badgeIconType)
    }

    @Test
    fun createsAdaptiveIcons() {
        // A 2x2 bitmap is enough, since only the resulting icon's type is checked.
        val icon = NotificationMenuCompat.createAdaptiveIcon(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        assertEquals(Icon.TYPE_ADAPTIVE_BITMAP, icon.type)
    }
}
