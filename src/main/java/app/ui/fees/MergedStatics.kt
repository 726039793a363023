package app.ui.fees

import androidx.compose.foundation.contextmenu.ContextMenuCalls

/**
 * Merged static holder: ContextMenuArea, painterResource, and four public static fields that the
 * connection banner null-checks to tell a first connection from a reconnection (the last block height, fee rates,
 * mempool info and hashrate that ApiRequester received).
 */
object MergedStatics {
    @JvmField var lastBlockHeight: Any? = null
    @JvmField var lastFeeRates: Any? = null
    @JvmField var lastMempoolInfo: Any? = null
    @JvmField var lastHashrate: Any? = null

    /** foundation ContextMenuArea(state, onDismiss, contextMenuBuilderBlock, modifier, enabled, content) (internal). */
    @JvmStatic
    fun ContextMenuArea(
        state: Any, onDismiss: () -> Any?, builder: Function1<*, *>, modifier: androidx.compose.ui.Modifier, enabled: Boolean,
        content: Any, composer: androidx.compose.runtime.Composer, changed: Int
    ) = ContextMenuCalls.area(state, onDismiss, builder, modifier, enabled, content, composer, changed)

    @JvmStatic
    fun painterResource(id: Int, composer: androidx.compose.runtime.Composer): androidx.compose.ui.graphics.painter.Painter =
        PainterResourceCall.painterResource(id, composer)
}
