package app.testing

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import com.example.mempal.MainActivity
import com.example.mempal.repository.SettingsRepository
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.xmlpull.v1.XmlPullParser
import stubs.MempoolStubServer

/**
 * The README start command: runs the app in Robolectric against the stub API server and prints each screen.
 * `-Dstart.data=FILE` (default stubs/mempool-sample.json); `-Dstart.args="step;step..."` with steps
 * `tap:TEXT`, `type:LABEL=VALUE`, `tab:LABEL` (a bottom-bar item), `pull` (pull to refresh), `wait:SECONDS` (app
 * time) and `widgets`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        val server = MempoolStubServer(File(System.getProperty("start.data") ?: "stubs/mempool-sample.json")).start()
        try {
            val app = AppRun.launch(server.url)
            app.show("start")
            System.getProperty("start.args").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (verb) {
                    "tap", "tab" -> app.tap(arg)
                    "type" -> arg.split('=', limit = 2).let { app.type(it[0], it.getOrElse(1) { "" }) }
                    "wait" -> app.settle(Duration.ofSeconds(arg.toLong()))
                    "pull" -> app.pull()
                    "widgets" -> app.printWidgets()
                    else -> error("unknown step '$step'")
                }
                app.show(step)
            }
        } finally {
            server.stop()
        }
    }
}

/** MainActivity running in Robolectric with the saved server URL pointing at [url]. */
class AppRun private constructor(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()
    val root: ViewRootForTest get() = ComposeTree.root(activity.window.decorView)
    private var shots = 0

    /** Runs the main looper for [appTime] of app time, letting network answers arrive in between. */
    fun settle(appTime: Duration = Duration.ofSeconds(2)) {
        val step = Duration.ofMillis(50)
        var left = appTime
        while (!left.isNegative) {
            ComposeTree.idle()
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
            left -= step
        }
        ComposeTree.idle()
    }

    /** The Compose roots of every window (popups and menus too), topmost first. */
    fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.reversed().mapNotNull { (it as? View)?.let(::composeRoot) }
    }

    private fun composeRoot(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    fun texts(): List<String> = roots().flatMap { r ->
        ComposeTree.nodes(r, merged = false).flatMap { n ->
            ComposeTree.texts(n) + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" })
        }
    }

    private fun node(text: String, action: SemanticsPropertyKey<*>) = roots().flatMap { ComposeTree.nodes(it) }.firstOrNull { n ->
        action in n.config && ComposeTree.texts(n).any { text in it }
    } ?: error("no node with text '$text' and ${action.name} in ${texts()}")

    fun tap(text: String) {
        node(text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        settle()
    }

    fun type(label: String, value: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle()
    }

    /** Drags the screen down from its upper quarter, as a finger pulling to refresh. */
    fun pull() {
        val view = root.view
        val x = view.width / 2f
        val y = view.height / 4f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 16L, action, x, y + dy, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            ComposeTree.idle()
        }
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        for (step in 1..30) send(MotionEvent.ACTION_MOVE, step * 30f, step)
        send(MotionEvent.ACTION_UP, 900f, 31)
        settle()
    }

    /** Prints the screen's texts and the notifications posted, and writes the screen to target/start-N.png. */
    fun show(title: String) {
        println("== $title")
        texts().forEach { println("  $it") }
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        notifications.forEach { println("  notification: ${it.extras.getCharSequence("android.title")} | ${it.extras.getCharSequence("android.text")}") }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target", "start-${shots++}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screen: $file)")
    }

    /** Places one instance of each widget the manifest declares and prints its texts. */
    fun printWidgets() {
        val manager = AppWidgetManager.getInstance(activity)
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(activity.packageName)
        for (receiver in activity.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            val info = receiver.activityInfo
            val xml = activity.resources.getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
            while (xml.eventType != XmlPullParser.START_TAG) xml.next()
            val layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
            @Suppress("UNCHECKED_CAST")
            val provider = Class.forName(info.name) as Class<out AppWidgetProvider>
            val id = shadowOf(manager).createWidget(provider, layout)
            settle()
            println("  widget ${provider.simpleName}: ${viewTexts(shadowOf(manager).getViewFor(id))}")
        }
    }

    private fun viewTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        fun launch(url: String): AppRun {
            SettingsRepository.getInstance(RuntimeEnvironment.getApplication()).saveApiUrl(url)
            // Android starts the manifest's providers before any activity; WorkManager's initializer is one of them
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.example.mempal.androidx-startup")
            return AppRun(Robolectric.buildActivity(MainActivity::class.java).setup()).also { it.settle() }
        }
    }
}
