package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Memory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.background.RecomposeLambda
import app.home.restartGroup
import app.home.unsafeCast
import app.ui.fees.InfoCard
import com.example.mempal.api.MempoolInfo
import java.util.Locale
import kotlin.math.ceil

/** The dashboard's mempool card (compiled form; RecomposeLambda's last kind restarts it). */
fun MempoolCard(mempoolInfo: MempoolInfo, dimmed: Boolean, composer: Composer, changed: Int) =
    restartGroup(composer, 0x4d656d70, unsafeCast(RecomposeLambda(mempoolInfo, dimmed, changed, 3))) { c ->
        (mempoolCard as ComposableLambda).invoke(mempoolInfo, dimmed, c, changed)
    }

/** Size in vMB and the blocks needed to clear it at 1.5 vMB a block, as the mempool widget shows them. */
private val mempoolCard: @Composable (MempoolInfo, Boolean) -> Unit = { info, dimmed ->
    val sizeInMB = info.vsize.toDouble() / 1_000_000.0
    val blocks = ceil(sizeInMB / 1.5).toInt()
    InfoCard(dimmed, Icons.Filled.Memory, "Mempool Size", loading = false) {
        Column {
            ValueRow("Size", String.format(Locale.US, "%.2f vMB", sizeInMB))
            ValueRow("To clear", "$blocks block${if (blocks == 1) "" else "s"}")
        }
    }
}
