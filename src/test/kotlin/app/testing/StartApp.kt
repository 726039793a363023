package app.testing

import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import com.example.mempal.MainActivity
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlin.math.abs
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.xmlpull.v1.XmlPullParser
import stubs.MempoolStubServer

/**
 * The README start command: runs the app in Robolectric against the stub API server and prints each screen.
 * `-Dstart.data=FILE` (default stubs/mempool-sample.json); `-Dstart.args="step;step..."` with steps
 * `tap:TEXT`, `type:LABEL=VALUE`, `tab:LABEL` (a bottom-bar item), `pull` (pull to refresh), `wait:SECONDS` (app
 * time), `widgets`, `notify:FIELD=VALUE,...`, `mine` and `drag:TEXT=OTHER` (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        val steps = System.getProperty("start.args").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val given = File(System.getProperty("start.data") ?: "stubs/mempool-sample.json")
        val data = if ("mine" !in steps) given else File.createTempFile("start", ".json").also { given.copyTo(it, true); it.deleteOnExit() }
        val server = MempoolStubServer(data, Integer.getInteger("start.port", 0)).start()
        try {
            var app = AppRun.launch(server.url)
            app.show("start")
            steps.forEach { step ->
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (verb) {
                    "tap", "tab" -> app.tap(arg)
                    "type" -> arg.split('=', limit = 2).let { app.type(it[0], it.getOrElse(1) { "" }) }
                    "wait" -> app.settle(Duration.ofSeconds(arg.toLong()))
                    "pull" -> app.pull()
                    "widgets" -> app.printWidgets()
                    "notify" -> setNotificationFields(arg).also { app.settle() }
                    "mine" -> mine(data)
                    "drag" -> arg.split('=', limit = 2).let { app.drag(it[0], it[1]) }
                    else -> error("unknown step '$step'")
                }
                if (hostServices()) app.settle()
                app = restarted(app)
                app.show(step)
            }
        } finally {
            services.values.forEach { it.destroy() }
            server.stop()
        }
    }

    private val services = HashMap<String, ServiceController<out Service>>()

    /** Creates and starts the services the app started, and destroys those it stopped, as Android does. */
    private fun hostServices(): Boolean {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { shadow.nextStartedService }.onEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Service>
            services.getOrPut(type.name) { Robolectric.buildService(type, intent).create() }.startCommand(0, 1)
        }.count()
        return started + generateSequence { shadow.nextStoppedService }.onEach { services.remove(it.component!!.className)?.destroy() }.count() > 0
    }

    /** The app started its activity anew (the restart dialog): the old one ends and the new one starts, as Android does. */
    private fun restarted(app: AppRun): AppRun {
        val intent = shadowOf(app.activity).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } ?: return app
        app.controller.pause().stop().destroy()
        return AppRun(Robolectric.buildActivity(MainActivity::class.java, intent).setup()).also { it.settle() }
    }

    /** `notify:FIELD=VALUE,...`: writes fields of the stored NotificationSettings, the settings the service reads. */
    private fun setNotificationFields(assignments: String) {
        val repository = SettingsRepository.getInstance(RuntimeEnvironment.getApplication())
        val gson = Gson()
        val tree = gson.toJsonTree(repository.settings.value).asJsonObject
        assignments.split(',').map { it.split('=', limit = 2) }.forEach { (field, value) ->
            NotificationSettings::class.java.getDeclaredField(field.trim())
            tree.addProperty(field.trim(), value.trim())
        }
        repository.updateSettings(gson.fromJson(tree, NotificationSettings::class.java))
    }

    /** `mine`: appends a block to the data file holding the mempool's first transaction. */
    private fun mine(file: File) {
        val data = JsonParser.parseString(file.readText()).asJsonObject
        val tip = data.getAsJsonArray("blocks").maxBy { it.asJsonObject["height"].asInt }.asJsonObject
        val height = tip["height"].asInt + 1
        data.getAsJsonArray("blocks").add(JsonObject().apply {
            addProperty("height", height)
            addProperty("hash", "%064x".format(height))
            addProperty("timestamp", tip["timestamp"].asLong + 600)
            add("txids", JsonArray().apply { add(data.getAsJsonArray("mempool").remove(0).asJsonObject["txid"]) })
        })
        file.writeText(data.toString())
    }
}

/** MainActivity running in Robolectric with the saved server URL pointing at [url]. */
class AppRun internal constructor(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()
    val root: ViewRootForTest get() = ComposeTree.root(activity.window.decorView)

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

    private fun node(text: String, action: SemanticsPropertyKey<*>) = roots().flatMap { ComposeTree.nodes(it) }.filter { n ->
        action in n.config && labels(n).any { text in it }
    }.let { found -> found.firstOrNull { text in labels(it) } ?: found.firstOrNull() } ?: error("no node with text '$text' and ${action.name} in ${texts()}")

    fun tap(text: String) {
        val target = runCatching { node(text, SemanticsActions.OnClick) }.getOrElse { rowControl(text) ?: throw it }
        check(SemanticsProperties.Disabled !in target.config) { "'$text' is disabled" }
        target.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** The clickable node (a switch, a checkbox) in the row of the node showing [text]: the nearest ancestor's. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun rowControl(text: String): SemanticsNode? {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Compose lays out new content when it draws, which Robolectric does not do by itself
        roots().forEach { it.measureAndLayoutForTest() }
        return roots().flatMap { ComposeTree.nodes(it) }.filter { n -> labels(n).any { text in it } }.firstNotNullOfOrNull { label ->
            fun SemanticsNode.top() = positionInRoot.y
            fun SemanticsNode.bottom() = positionInRoot.y + size.height
            generateSequence(label.parent) { it.parent }.firstNotNullOfOrNull { ancestor ->
                ancestor.all().firstOrNull { SemanticsActions.OnClick in it.config && it.top() < label.bottom() && it.bottom() > label.top() }
            }
        }
    }

    private fun labels(n: SemanticsNode) = ComposeTree.texts(n) + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun type(label: String, value: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle()
    }

    /** `drag:TEXT=OTHER`: long-presses the row showing TEXT and drags it onto OTHER's row, as a finger reordering. */
    fun drag(text: String, onto: String) {
        fun y(t: String) = roots().flatMap { ComposeTree.nodes(it) }.last { t in ComposeTree.texts(it) }.let { it.positionInRoot.y + it.size.height / 2 }
        val x = root.view.width / 2f
        var down = 0L
        fun send(action: Int, y: Float, time: Long) =
            MotionEvent.obtain(down, time, action, x, y, 0).also { root.view.dispatchTouchEvent(it) }.recycle()
        fun gesture(fromY: Float, toY: Float, hold: Boolean) {
            down = SystemClock.uptimeMillis()
            send(MotionEvent.ACTION_DOWN, fromY, down)
            settle(Duration.ofMillis(100))
            // A long press times out on the coroutines' default delay, whose clock is the real one
            if (hold) Thread.sleep(1000).also { settle(Duration.ofMillis(500)) }
            for (step in 1..20) send(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * step / 20, down + 2000L + step * 200L).also { settle(Duration.ofMillis(50)) }
            send(MotionEvent.ACTION_UP, toY, down + 6400L)
            settle()
        }
        // Scrolls TEXT's row to the middle of the screen with a slow swipe, then drags it
        val middle = root.view.height / 2f
        repeat(10) {
            val d = (y(text) - middle).coerceIn(-middle / 2, middle / 2)
            if (abs(d) > 100) gesture(middle + d, middle - d, false)
        }
        gesture(y(text), y(onto), true)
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
        private var shots = 0

        @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
        fun launch(url: String): AppRun {
            // Frames run back to back on Robolectric's clock: an endless frame loop (a shown Popup polls its place every
            // frame) would keep the looper from ever idling, so such loops wait instead
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
                })
            }
            SettingsRepository.getInstance(RuntimeEnvironment.getApplication()).saveApiUrl(url)
            // An online device: Robolectric's network lacks the validated internet that the app's network check reads
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
            // Android starts the manifest's providers before any activity; WorkManager's initializer is one of them
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.example.mempal.androidx-startup")
            return AppRun(Robolectric.buildActivity(MainActivity::class.java).setup()).also { it.settle() }
        }
    }
}
