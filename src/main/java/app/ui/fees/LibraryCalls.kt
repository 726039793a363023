@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

// Library calls used in app.ui.fees whose compiled form the real API cannot take as written, as extensions
// (Kotlin finds them only in the caller's package).
package app.ui.fees

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ExposedDropdownMenuCalls

/** ComposerImpl's private end(isNode), which endNode() (isNode) and endReplaceGroup() call. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** consume() for a local held through its star-projected type (the material3 locals are internal). */
@Suppress("UNCHECKED_CAST")
fun Composer.consumeLocal(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)

// Colours travel as packed Color values in a Long.
val Color.Companion.packedBlack: Long get() = Black.value.toLong()
val Color.Companion.packedWhite: Long get() = White.value.toLong()
fun Color.Companion.withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

val NavigationBarItemColors.packedSelectedIndicatorColor: Long get() = selectedIndicatorColor.value.toLong()

// ComposerImpl internals that the inlined ReusableContentHost (ComposeLambda kind 14) reads and writes.
val Composer.reader: SlotReaderRef get() = SlotReaderRef(ComposerInternals.reader(this))
var Composer.reusingGroup: Int
    get() = ComposerInternals.reusingGroup(this)
    set(value) = ComposerInternals.setReusingGroup(this, value)
var Composer.reusing: Boolean
    get() = ComposerInternals.reusing(this)
    set(value) = ComposerInternals.setReusing(this, value)
val Composer.groupNodeCount: Int get() = ComposerInternals.groupNodeCount(this)
val Composer.invalidations: List<*> get() = ComposerInternals.invalidations(this)
val Composer.changeListWriter: ChangeListWriterRef get() = ChangeListWriterRef(ComposerInternals.changeListWriter(this))
fun Composer.skipReaderToGroupEnd() = ComposerInternals.skipReaderToGroupEnd(this)
/** ComposerImpl's private start(key, objectKey, kind, data). */
fun Composer.startGroup(key: Int, objectKey: Any?, data: Any?, kind: Int) = ComposerInternals.start(this, key, objectKey, kind, data)

val ExposedDropdownMenuBoxScope.anchorWidth: MutableIntState get() = ExposedDropdownMenuCalls.state(this, "anchorWidth")
val ExposedDropdownMenuBoxScope.menuMaxHeight: MutableIntState get() = ExposedDropdownMenuCalls.state(this, "menuMaxHeight")

/** ExposedDropdownMenu(expanded, onDismissRequest, modifier, content), reduced; `$default` 1016 keeps the rest default. */
fun ExposedDropdownMenuBoxScope.exposedDropdownMenu(
    expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier, scrollState: Any?, matchTextFieldWidth: Boolean,
    shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any,
    composer: Composer, changed: Int, changed1: Int, default: Int
) {
    (exposedDropdownMenuLambda as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(this, expanded, onDismissRequest, modifier, content, composer, 0)
}

@Suppress("UNCHECKED_CAST")
private val exposedDropdownMenuLambda: @androidx.compose.runtime.Composable (ExposedDropdownMenuBoxScope, Boolean, Function0<*>, Modifier, Any) -> Unit =
    { scope, expanded, onDismissRequest, modifier, content ->
        with(scope) {
            ExposedDropdownMenu(
                expanded, onDismissRequest as () -> Unit, modifier,
                content = erased<@androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content)
            )
        }
    }

/** A plain checkcast: Kotlin's function-type cast reads a ComposableLambdaImpl as arity 2. */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any?): T = value as T
