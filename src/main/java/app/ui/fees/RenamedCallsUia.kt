@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

// Renamed member calls used in app.ui.fees, as extensions (Kotlin finds them only in the caller's package).
package app.ui.fees

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle

fun Composer.S(key: Int) = startReplaceGroup(key)
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.H(): Any? = rememberedValue()
fun Composer.a0(value: Any?) = updateRememberedValue(value)
fun Composer.c(value: Double): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
@Suppress("UNCHECKED_CAST")
fun Composer.l(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
val Composer.P: Int get() = compoundKeyHash
val Composer.O: Boolean get() = inserting
fun Composer.U() = startReusableNode()
fun <T> Composer.m(factory: () -> T) = createNode(factory)
fun Composer.d0() = useNode()

fun MutableIntState.g(): Int = intValue
fun MutableFloatState.g(): Float = floatValue
fun <T> MutableState<T>.setValue(value: T) { this.value = value }

val Modifier.Companion.a: Modifier.Companion get() = this

// Color.Companion members as R8 named them; colours travel as packed Color values in a Long.
val Color.Companion.b: Long get() = Black.value.toLong()
val Color.Companion.d: Long get() = White.value.toLong()
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun GraphicsLayerScope.f(value: Float) { rotationZ = value }
fun GraphicsLayerScope.i(value: Float) { shadowElevation = value }

val Typography.d: TextStyle get() = headlineLarge
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Shapes.c get() = medium
val NavigationBarItemColors.c: Long get() = selectedIndicatorColor.value.toLong()

fun PathBuilder.k(x: Float, y: Float) = moveTo(x, y)
fun PathBuilder.e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
fun PathBuilder.f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathBuilder.l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
fun PathBuilder.h(dx: Float) = horizontalLineToRelative(dx)
fun PathBuilder.i(x: Float, y: Float) = lineTo(x, y)
fun PathBuilder.o(y: Float) = verticalLineTo(y)
fun PathBuilder.j(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun PathBuilder.d() = close()
val PathBuilder.a: List<PathNode> get() = nodes

fun Composer.R(key: Int) = startReplaceableGroup(key)
val Composer.F: SlotReaderRef get() = SlotReaderRef(ComposerInternals.reader(this))
var Composer.y: Int
    get() = ComposerInternals.reusingGroup(this)
    set(value) = ComposerInternals.setReusingGroup(this, value)
var Composer.x: Boolean
    get() = ComposerInternals.reusing(this)
    set(value) = ComposerInternals.setReusing(this, value)
val Composer.k: Int get() = ComposerInternals.groupNodeCount(this)
val Composer.r: List<*> get() = ComposerInternals.invalidations(this)
val Composer.L: ChangeListWriterRef get() = ChangeListWriterRef(ComposerInternals.changeListWriter(this))
fun Composer.L() = ComposerInternals.skipReaderToGroupEnd(this)
fun Composer.N(key: Int, objectKey: Any?, data: Any?, kind: Int) = ComposerInternals.start(this, key, objectKey, kind, data)


val ExposedDropdownMenuBoxScope.i: MutableIntState get() = i0.ExposedDropdownMenuCalls.state(this, "anchorWidth")
val ExposedDropdownMenuBoxScope.j: MutableIntState get() = i0.ExposedDropdownMenuCalls.state(this, "menuMaxHeight")

/** ExposedDropdownMenu(expanded, onDismissRequest, modifier, content), R8-reduced; `$default` 1016 keeps the rest default. */
fun ExposedDropdownMenuBoxScope.a(
    expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier, scrollState: Any?, matchTextFieldWidth: Boolean,
    shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any,
    composer: Composer, changed: Int, changed1: Int, default: Int
) {
    (exposedDropdownMenu as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(this, expanded, onDismissRequest, modifier, content, composer, 0)
}

@Suppress("UNCHECKED_CAST")
private val exposedDropdownMenu: @androidx.compose.runtime.Composable (ExposedDropdownMenuBoxScope, Boolean, Function0<*>, Modifier, Any) -> Unit =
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
