package e6

/**
 * R8-merged static holder: painterResource, and four public static fields that the
 * connection banner null-checks to tell a first connection from a reconnection (the last block height, fee rates,
 * mempool info and hashrate that ApiRequester received).
 */
object f0 {
    @JvmField var f_2: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i_2: Any? = null

    /** foundation ContextMenuArea(state, onDismiss, contextMenuBuilderBlock, modifier, enabled, content) (internal). */
    @JvmStatic
    fun b(
        state: Any, onDismiss: () -> Any?, builder: Function1<*, *>, modifier: androidx.compose.ui.Modifier, enabled: Boolean,
        content: Any, composer: androidx.compose.runtime.Composer, changed: Int
    ) = t.ContextMenuCalls.area(state, onDismiss, builder, modifier, enabled, content, composer, changed)

    @JvmStatic
    fun x(id: Int, composer: androidx.compose.runtime.Composer): androidx.compose.ui.graphics.painter.Painter =
        PainterCall.painterResource(id, composer)
}
