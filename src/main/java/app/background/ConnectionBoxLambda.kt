package app.background

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.text.selection.SelectionManagerHolder
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.ui.ComposedModifierCalls

// Text field box content: lays out the field, then shows the selection toolbar and handles,
// and the cursor handle while only the cursor is active.
class ConnectionBoxLambda(
    @JvmField val manager: SelectionManagerHolder,
    @JvmField val state: TextFieldUiState,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val onTextLayout: Function1<Any?, Any?>,
    @JvmField val value: TextFieldValue,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val density: Density,
    @JvmField val maxLines: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The body is skipped only when the low two flag bits equal 2 and composer.isSkipping() holds.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The measure policy is built anew on every run that is not skipped. It is not cached
            // in a slot.
            val measurePolicy = TextFieldMeasurePolicy(state, onTextLayout, value, offsetMapping, density, maxLines)
            val keyHash = composer.compoundKeyHash
            val locals = composer.compositionLocalMap()
            val modifier = ComposedModifierCalls.materializeModifier(composer, Modifier)
            val constructor = ComposeUiNodeCalls.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeCalls.updaterSet(measurePolicy, composer, ComposeUiNodeCalls.SetMeasurePolicy)
            RuntimeCalls.updaterSet(locals, composer, ComposeUiNodeCalls.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNodeCalls.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeCalls.updaterSet(modifier, composer, ComposeUiNodeCalls.SetModifier)
            var showHandles = true
            // Closes the field's layout node, so the handles below are emitted after it, outside
            // that node.
            composer.endGroup(true)
            val handleState = state.handleState
            val noHandle = HandleState.None
            // Handles are shown only when all three hold: a handle state other than None, non-null
            // coordinates that are attached, and enabled.
            if (handleState != noHandle && state.layoutCoordinates != null) {
                val coordinates = state.layoutCoordinates!!
                if (!coordinates.isAttached || !enabled) {
                    showHandles = false
                }
            } else {
                showHandles = false
            }
            TextFieldHandles.selectionToolbarAndHandles(manager, showHandles, composer, 0)
            // The cursor handle is drawn only for the Cursor state, when not read-only, while
            // enabled. Both branches open and close a group so the group count stays the same.
            if (state.handleState == HandleState.Cursor && !readOnly && enabled) {
                composer.startReplaceableGroup(-2032274)
                TextFieldHandles.cursorHandle(manager, composer, 0)
                composer.endGroup(false)
            } else {
                composer.startReplaceableGroup(-1955394)
                composer.endGroup(false)
            }
        }
        return Unit
    }
}
