package app.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Reads the Compose semantics tree without androidx.compose.ui:ui-test (not on Maven Central). */
object ComposeTree {
    /** Sets [content] on a new activity, lets it compose and returns its root. */
    fun start(content: @Composable () -> Unit): ViewRootForTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        idle()
        return root(activity.window.decorView)
    }

    /** The AndroidComposeView (implements ViewRootForTest) somewhere under [view]. */
    fun root(view: View): ViewRootForTest = find(view) ?: error("no AndroidComposeView under $view")

    private fun find(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }

    /** All nodes of the merged (merged = true) or unmerged semantics tree, depth first. */
    fun nodes(root: ViewRootForTest, merged: Boolean = true): List<SemanticsNode> {
        val owner = root.semanticsOwner
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
        return out
    }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun allTexts(root: ViewRootForTest): List<String> = nodes(root, merged = false).flatMap(::texts)

    /** Performs OnClick on the (merged) clickable node whose text contains [label]. */
    fun click(root: ViewRootForTest, label: String) {
        val node = nodes(root).firstOrNull { n ->
            SemanticsActions.OnClick in n.config && texts(n).any { label in it }
        } ?: error("no clickable node with text '$label' in ${allTexts(root)}")
        val action = node.config[SemanticsActions.OnClick].action ?: error("OnClick has no action")
        check(action()) { "OnClick returned false" }
    }

    /** Lets Compose apply snapshot changes and run its frame (Choreographer) callbacks under PAUSED looper mode. */
    fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
