/*
 * Calls PlatformHelper against Robolectric's system services and checks what the services then
 * report. The notification channel is built, described, badged and made public in separate calls,
 * then registered and read back. The other checks cover a bitmap's size and alpha, a started
 * service's component, and AutofillBinder's manager plus the host view's autofill importance.
 */
package app.platform

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.view.View
import android.view.autofill.AutofillManager
import org.robolectric.RuntimeEnvironment
import app.ui.HostView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class PlatformHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun buildsTheAppNotificationChannel() {
        // Reading the channel back from the manager checks that the values survive registration,
        // not just the object's fields.
        val channel = PlatformHelper.createNotificationChannel()
        PlatformHelper.setDescription(channel)
        PlatformHelper.enableBadge(channel)
        PlatformHelper.setPublicLockscreen(channel)
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(channel)

        val stored = manager.getNotificationChannel("mempal_notifications")
        assertEquals("Mempal Notifications", stored.name)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, stored.importance)
        assertEquals("Bitcoin network monitoring notifications", stored.description)
        assertTrue(stored.canShowBadge())
        assertEquals(Notification.VISIBILITY_PUBLIC, stored.lockscreenVisibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createsBitmapsAndStartsForegroundServices() {
        val bitmap = PlatformHelper.createBitmap(4, 3, Bitmap.Config.ARGB_8888, true, ColorSpace.get(ColorSpace.Named.SRGB))
        assertEquals(4, bitmap.width)
        assertEquals(3, bitmap.height)
        assertTrue(bitmap.hasAlpha())

        val intent = Intent(context, Service::class.java)
        PlatformHelper.startForegroundService(context, intent)
        // The start is read from the application shadow's queue of started services, and only the
        // component is compared.
        assertEquals(intent.component, shadowOf(context as android.app.Application).nextStartedService.component)
    }

    @Test
    fun autofillBinderMarksTheHostViewImportant() {
        // Constructing the binder alone sets the view to IMPORTANT_FOR_AUTOFILL_YES and picks up
        // the context's AutofillManager.
        val view = HostView(context)
        val binder = AutofillBinder(view, AutofillRegistry())
        assertNotNull(binder.autofillManager)
        assertEquals(context.getSystemService(AutofillManager::class.java), binder.autofillManager)
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, view.importantForAutofill)
    }
}
