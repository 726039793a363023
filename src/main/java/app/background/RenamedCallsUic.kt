package app.background

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints

/** Ends the current group: a node group when [isNode], else a replace group (ComposerImpl's private end(isNode)). */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.isSkipping(): Boolean = skipping
fun Composer.compositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun MutableIntState.getIntValue(): Int = intValue
fun <T> MutableState<T>.setValue(value: T) { this.value = value }

// Offsets travel packed as Long (x high, y low 32 bits, as Offset packs them).
val androidx.compose.ui.geometry.Offset.packed: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
val androidx.compose.ui.input.pointer.PointerInputChange.packedPosition: Long get() = position.packed

// Value classes travel as their Int.
val FontSynthesis.intValue: Int get() = hashCode()
fun FontFamily.Resolver.resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int) =
    resolve(family, weight, FontStyle(style),
        listOf(FontSynthesis.None, FontSynthesis.Weight, FontSynthesis.Style, FontSynthesis.All).first { it.intValue == synthesis })

fun Constraints.Companion.maxHeightOf(c: Long): Int = Constraints(c).maxHeight
fun Constraints.Companion.maxWidthOf(c: Long): Int = Constraints(c).maxWidth
fun Constraints.Companion.minHeightOf(c: Long): Int = Constraints(c).minHeight
fun Constraints.Companion.minWidthOf(c: Long): Int = Constraints(c).minWidth

// Measuring with Constraints as their packed Long (RenamedValuesUic.kt).
fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

// Text field values: the selection travels as its packed TextRange (start high, end low 32 bits).
val androidx.compose.ui.text.input.TextFieldValue.packedSelection: Long
    get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)
/** TextRange from its packed value (its Long constructor is internal). */
operator fun androidx.compose.ui.text.TextRange.Companion.invoke(packed: Long) =
    androidx.compose.ui.text.TextRange((packed shr 32).toInt(), packed.toInt())
fun androidx.compose.ui.text.TextRange.Companion.isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()

// Colours travel as packed Color values in a Long.
val androidx.compose.ui.graphics.SolidColor.packedColor: Long get() = value.value.toLong()
val androidx.compose.foundation.text.selection.TextSelectionColors.packedHandleColor: Long get() = handleColor.value.toLong()
val androidx.compose.ui.graphics.Color.Companion.packedGray: Long get() = Gray.value.toLong()
val androidx.compose.ui.graphics.Color.Companion.packedWhite: Long get() = White.value.toLong()
fun androidx.compose.ui.graphics.Color.Companion.withAlpha(alpha: Float, color: Long): Long =
    androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

// Pointer input under the names the gesture code uses.
/** On Density, InputScope (the scope's unrestricted supertype), so plain suspend code may call it. */
suspend fun androidx.compose.ui.unit.Density.awaitEvent(pass: androidx.compose.ui.input.pointer.PointerEventPass) =
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    (this as androidx.compose.ui.input.pointer.AwaitPointerEventScope).awaitPointerEvent(pass)

// WorkerWrapper's private fields, read by reflection.
val androidx.work.impl.WorkerWrapper.appContext: android.content.Context get() = workerField("appContext") as android.content.Context
val androidx.work.impl.WorkerWrapper.workTaskExecutor: androidx.work.impl.utils.taskexecutor.TaskExecutor
    get() = workerField("workTaskExecutor") as androidx.work.impl.utils.taskexecutor.TaskExecutor
private fun androidx.work.impl.WorkerWrapper.workerField(name: String): Any? =
    androidx.work.impl.WorkerWrapper::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

// Placeable's and PlacementScope's protected members, reached by reflection as the nested PlacementScope reaches them.
private val placeAt = androidx.compose.ui.layout.Placeable::class.java.getDeclaredMethod("placeAt-f8xVGno",
    Long::class.javaPrimitiveType, Float::class.javaPrimitiveType, Function1::class.java).apply { isAccessible = true }
private val apparentToRealOffset = androidx.compose.ui.layout.Placeable::class.java
    .getDeclaredMethod("getApparentToRealOffset-nOcc-ac").apply { isAccessible = true }
private val parentWidth = Placeable.PlacementScope::class.java.getDeclaredMethod("getParentWidth").apply { isAccessible = true }
private val parentLayoutDirection = Placeable.PlacementScope::class.java.getDeclaredMethod("getParentLayoutDirection")
    .apply { isAccessible = true }
val Placeable.packedApparentToRealOffset: Long get() = apparentToRealOffset.invoke(this) as Long
fun Placeable.placeAtPacked(position: Long, zIndex: Float, layerBlock: ((androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit)?) {
    placeAt.invoke(this, position, zIndex, layerBlock)
}
fun Placeable.PlacementScope.layoutDirectionOfParent(): androidx.compose.ui.unit.LayoutDirection =
    parentLayoutDirection.invoke(this) as androidx.compose.ui.unit.LayoutDirection
fun Placeable.PlacementScope.widthOfParent(): Int = parentWidth.invoke(this) as Int
fun androidx.compose.ui.unit.IntOffset.Companion.plusPacked(a: Long, b: Long): Long =
    (androidx.compose.ui.unit.IntOffset(a.shr(32).toInt(), a.toInt()) + androidx.compose.ui.unit.IntOffset(b.shr(32).toInt(), b.toInt())).let {
        (it.x.toLong() shl 32) or (it.y.toLong() and 0xffffffffL)
    }
