package app.background

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda

// Text field box content: lays out the field, then shows the selection toolbar and handles,
// and the cursor handle while only the cursor is active.
class ConnectionBoxLambda(
    @JvmField val colors: e0.j0_2,
    @JvmField val connection: TextFieldUiState,
    @JvmField val enabled: Boolean,
    @JvmField val compact: Boolean,
    @JvmField val onClick: Function1<Any?, Any?>,
    @JvmField val settings: TextFieldValue,
    @JvmField val nodeInfo: OffsetMapping,
    @JvmField val filter: Density,
    @JvmField val index: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The body is skipped only when the low two flag bits equal 2 and composer.isSkipping() holds.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val filter = this.filter
            val index = this.index
            val connection = this.connection
            val onClick = this.onClick
            val settings = this.settings
            val nodeInfo = this.nodeInfo
            // The measure policy is built anew on every run that is not skipped. It is not cached
            // in a slot.
            val measurePolicy = TextFieldMeasurePolicy(connection, onClick, settings, nodeInfo, filter, index)
            val keyHash = composer.compoundKeyHash
            val locals = composer.compositionLocalMap()
            val modifier = z0.a_2.c(composer, Modifier)
            val constructor = y1.i.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            m0.d_2.K(measurePolicy, composer, y1.i.e)
            m0.d_2.K(locals, composer, y1.i.d)
            val setKeyHash = y1.i.f
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            m0.d_2.K(modifier, composer, y1.i.c)
            var showHandles = true
            // Closes the field's layout node, so the handles below are emitted after it, outside
            // that node.
            composer.endGroup(true)
            val handleState = connection.handleState
            val noHandle = HandleState.None
            val enabled = this.enabled
            // Handles are shown only when all three hold: a handle state other than None, non-null
            // coordinates with z() true, and enabled.
            if (handleState != noHandle && connection.layoutCoordinates != null) {
                val coordinates = connection.layoutCoordinates!!
                if (!coordinates.isAttached || !enabled) {
                    showHandles = false
                }
            } else {
                showHandles = false
            }
            val colors = this.colors
            TextFieldHandles.selectionToolbarAndHandles(colors, showHandles, composer, 0)
            // The cursor handle is drawn only for the Cursor state, in non-compact mode, while
            // enabled. Both branches open and close a group so the group count stays the same.
            if (connection.handleState == HandleState.Cursor && !compact && enabled) {
                composer.startReplaceableGroup(-2032274)
                TextFieldHandles.cursorHandle(colors, composer, 0)
                composer.endGroup(false)
            } else {
                composer.startReplaceableGroup(-1955394)
                composer.endGroup(false)
            }
        }
        return Unit
    }
}
