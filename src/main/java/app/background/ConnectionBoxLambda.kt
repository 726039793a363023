package app.background

import kotlin.jvm.internal.Lambda

// Text field box content: lays out the field, then shows the selection toolbar and handles,
// and the cursor handle while only the cursor is active.
class ConnectionBoxLambda(
    @JvmField val colors: e0.j0_2,
    @JvmField val connection: TextFieldUiState,
    @JvmField val enabled: Boolean,
    @JvmField val compact: Boolean,
    @JvmField val onClick: Function1<Any?, Any?>,
    @JvmField val settings: n2.y_2,
    @JvmField val nodeInfo: n2.s_2,
    @JvmField val filter: t2.b_2,
    @JvmField val index: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m0.p_2
        // The body is skipped only when the low two flag bits equal 2 and composer.y() holds.
        if (((p2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.M()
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
            val keyHash = composer.P
            val locals = composer.n()
            val modifier = z0.a_2.c(composer, z0.n_2.a)
            val constructor = y1.i.b
            composer.U()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.d0()
            }
            m0.d_2.K(measurePolicy, composer, y1.i.e)
            m0.d_2.K(locals, composer, y1.i.d)
            val setKeyHash = y1.i.f
            if (composer.O || composer.H() != keyHash) {
                ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            m0.d_2.K(modifier, composer, y1.i.c)
            var showHandles = true
            // Closes the field's layout node, so the handles below are emitted after it, outside
            // that node.
            composer.q(true)
            val handleState = connection.handleState
            val noHandle = HandleState.None
            val enabled = this.enabled
            // Handles are shown only when all three hold: a handle state other than None, non-null
            // coordinates with z() true, and enabled.
            if (handleState != noHandle && connection.layoutCoordinates != null) {
                val coordinates = connection.layoutCoordinates!!
                if (!coordinates.z() || !enabled) {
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
                composer.R(-2032274)
                TextFieldHandles.cursorHandle(colors, composer, 0)
                composer.q(false)
            } else {
                composer.R(-1955394)
                composer.q(false)
            }
        }
        return Unit
    }
}
