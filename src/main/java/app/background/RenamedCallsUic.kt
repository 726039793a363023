@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.background

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints

// Renamed Composer members (ComposerImpl) as the decompiled code in this package calls them.
fun Composer.R(key: Int) = startReplaceableGroup(key)
fun Composer.S(key: Int) = startReplaceGroup(key)
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.H(): Any? = rememberedValue()
fun Composer.a0(value: Any?) = updateRememberedValue(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
@Suppress("UNCHECKED_CAST")
fun Composer.l(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)
fun Composer.y(): Boolean = skipping
fun Composer.M() = skipToGroupEnd()
val Composer.P: Int get() = compoundKeyHash
val Composer.O: Boolean get() = inserting
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.U() = startReusableNode()
fun <T> Composer.m(factory: () -> T) = createNode(factory)
fun Composer.d0() = useNode()
fun MutableIntState.g(): Int = intValue
fun Modifier.c(other: Modifier): Modifier = then(other)

// Offsets travel packed as Long (x high, y low 32 bits, as Offset packs them).
val androidx.compose.ui.geometry.Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
internal fun offsetOf(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
val androidx.compose.ui.input.pointer.PointerInputChange.c: Long get() = position.a
fun androidx.compose.ui.input.pointer.PointerInputChange.a() = consume()

val Modifier.Companion.a: Modifier.Companion get() = this

// Typography styles by declaration order (headlineMedium, titleMedium, bodyMedium, bodySmall).
val Typography.e: TextStyle get() = headlineMedium
val Typography.h: TextStyle get() = titleMedium
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall

// Text style pieces as R8 named them; value classes travel as their Int.
val TextStyle.a: SpanStyle get() = toSpanStyle()
val SpanStyle.f: FontFamily? get() = fontFamily
val SpanStyle.c: FontWeight? get() = fontWeight
val SpanStyle.d: FontStyle? get() = fontStyle
val SpanStyle.e: FontSynthesis? get() = fontSynthesis
val FontStyle.a: Int get() = value
val FontSynthesis.a: Int get() = hashCode()
fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int) =
    resolve(family, weight, FontStyle(style),
        listOf(FontSynthesis.None, FontSynthesis.Weight, FontSynthesis.Style, FontSynthesis.All).first { it.a == synthesis })

fun Constraints.Companion.g(c: Long): Int = Constraints(c).maxHeight
fun Constraints.Companion.h(c: Long): Int = Constraints(c).maxWidth
fun Constraints.Companion.i(c: Long): Int = Constraints(c).minHeight
fun Constraints.Companion.j(c: Long): Int = Constraints(c).minWidth

// Measuring and placing (Constraints travel as their packed Long: RenamedValuesUic.kt).
fun MeasureScope.R(width: Int, height: Int, lines: Map<androidx.compose.ui.layout.AlignmentLine, Int>,
                   block: (Placeable.PlacementScope) -> Unit): MeasureResult = layout(width, height, lines, block)
fun Measurable.c(constraints: Long): Placeable = measure(Constraints(constraints))
val Placeable.e: Int get() = width
val Placeable.f_2: Int get() = height

// Text field values: the selection travels as its packed TextRange (start high, end low 32 bits).
val androidx.compose.ui.text.input.TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
val androidx.compose.ui.text.input.TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)
/** TextRange from its packed value (its Long constructor is internal). */
operator fun androidx.compose.ui.text.TextRange.Companion.invoke(packed: Long) =
    androidx.compose.ui.text.TextRange((packed shr 32).toInt(), packed.toInt())
fun androidx.compose.ui.text.TextRange.Companion.b(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
val androidx.compose.ui.text.TextLayoutResult.a: androidx.compose.ui.text.TextLayoutInput get() = layoutInput
val androidx.compose.ui.text.TextLayoutInput.a: androidx.compose.ui.text.AnnotatedString get() = text
fun androidx.compose.ui.platform.WindowInfo.a(): Boolean = isWindowFocused
fun androidx.compose.ui.layout.LayoutCoordinates.z(): Boolean = isAttached

// Colours travel as packed Color values in a Long.
val androidx.compose.ui.graphics.SolidColor.a: Long get() = value.value.toLong()
val androidx.compose.foundation.text.selection.TextSelectionColors.a: Long get() = handleColor.value.toLong()
val androidx.compose.ui.graphics.Color.Companion.c: Long get() = Gray.value.toLong()
val androidx.compose.ui.graphics.Color.Companion.d: Long get() = White.value.toLong()
fun androidx.compose.ui.graphics.Color.Companion.b(alpha: Float, color: Long): Long =
    androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

// Pointer input under the names the gesture code uses.
/** On Density, InputScope (the scope's unrestricted supertype), so plain suspend code may call it. */
suspend fun androidx.compose.ui.unit.Density.awaitEvent(pass: androidx.compose.ui.input.pointer.PointerEventPass) =
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    (this as androidx.compose.ui.input.pointer.AwaitPointerEventScope).awaitPointerEvent(pass)
val androidx.compose.ui.input.pointer.PointerInputChange.uptime: Long get() = uptimeMillis

// runtime.GroupComposer's group calls.
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.endGroup(isNode: Boolean) = q(isNode)

// WorkManager pieces under their R8 names.
fun androidx.work.Logger.a(tag: String, message: String) = debug(tag, message)
fun androidx.work.Logger.b(tag: String, message: String, error: Throwable) = error(tag, message, error)
val androidx.work.impl.model.WorkSpec.q: Boolean get() = expedited
val androidx.work.impl.model.WorkSpec.c: String get() = workerClassName
val androidx.work.impl.WorkerWrapper.a: androidx.work.impl.model.WorkSpec get() = workSpec
val androidx.work.impl.WorkerWrapper.b: android.content.Context get() = workerField("appContext") as android.content.Context
val androidx.work.impl.WorkerWrapper.d: androidx.work.impl.utils.taskexecutor.TaskExecutor
    get() = workerField("workTaskExecutor") as androidx.work.impl.utils.taskexecutor.TaskExecutor
private fun androidx.work.impl.WorkerWrapper.workerField(name: String): Any? =
    androidx.work.impl.WorkerWrapper::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
val androidx.work.impl.utils.taskexecutor.TaskExecutor.d: java.util.concurrent.Executor get() = mainThreadExecutor
fun androidx.work.ListenableWorker.b() = startWork()
fun androidx.work.Constraints.a(): android.net.NetworkRequest? = requiredNetworkRequest
fun androidx.work.impl.constraints.WorkConstraintsTracker.n(spec: androidx.work.impl.model.WorkSpec) = track(spec)

// Compose pieces the coroutine bodies use.
fun <K> androidx.collection.MutableScatterMap<K, *>.g(key: K) = remove(key)
fun androidx.collection.ScatterSet<*>.h(): Boolean = isNotEmpty()
fun androidx.compose.foundation.interaction.InteractionSource.a() = interactions
suspend fun androidx.compose.foundation.interaction.MutableInteractionSource.b(interaction: androidx.compose.foundation.interaction.Interaction) =
    emit(interaction)
fun androidx.compose.ui.geometry.Rect.e(other: androidx.compose.ui.geometry.Rect) = intersect(other)
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) { this.value = value }
/** Offset from its packed value (its Long constructor is internal). */
operator fun androidx.compose.ui.geometry.Offset.Companion.invoke(packed: Long) = offsetOf(packed)
fun kotlinx.coroutines.channels.SendChannel<*>.b(cause: Throwable?) = close(cause)

// Placeable's and PlacementScope's protected members, reached by reflection as the nested PlacementScope reaches them.
private val placeAt = androidx.compose.ui.layout.Placeable::class.java.getDeclaredMethod("placeAt-f8xVGno",
    Long::class.javaPrimitiveType, Float::class.javaPrimitiveType, Function1::class.java).apply { isAccessible = true }
private val apparentToRealOffset = androidx.compose.ui.layout.Placeable::class.java
    .getDeclaredMethod("getApparentToRealOffset-nOcc-ac").apply { isAccessible = true }
private val parentWidth = Placeable.PlacementScope::class.java.getDeclaredMethod("getParentWidth").apply { isAccessible = true }
private val parentLayoutDirection = Placeable.PlacementScope::class.java.getDeclaredMethod("getParentLayoutDirection")
    .apply { isAccessible = true }
val Placeable.i: Long get() = apparentToRealOffset.invoke(this) as Long
fun Placeable.c0(position: Long, zIndex: Float, layerBlock: ((androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit)?) {
    placeAt.invoke(this, position, zIndex, layerBlock)
}
fun Placeable.PlacementScope.b(): androidx.compose.ui.unit.LayoutDirection =
    parentLayoutDirection.invoke(this) as androidx.compose.ui.unit.LayoutDirection
fun Placeable.PlacementScope.c(): Int = parentWidth.invoke(this) as Int
fun androidx.compose.ui.unit.IntOffset.Companion.c(a: Long, b: Long): Long =
    (androidx.compose.ui.unit.IntOffset(a.shr(32).toInt(), a.toInt()) + androidx.compose.ui.unit.IntOffset(b.shr(32).toInt(), b.toInt())).let {
        (it.x.toLong() shl 32) or (it.y.toLong() and 0xffffffffL)
    }
