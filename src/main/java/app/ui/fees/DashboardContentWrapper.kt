/*
 * Captures every dashboard input together with the caller's changed flags, so that invoking the
 * lambda recomposes the whole dashboard with identical arguments. ContentRenderer.render does the
 * actual drawing.
 */
package app.ui.fees

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.example.mempal.api.DifficultyAdjustment
import com.example.mempal.api.FeeRates
import com.example.mempal.api.HashrateInfo
import com.example.mempal.api.MempoolInfo
import app.connection.ApiRequester
import kotlin.jvm.internal.Lambda

class DashboardContentWrapper(
    val blockHeight: Int?,
    val blockTimestamp: Long?,
    val feeRates: FeeRates,
    val mempoolInfo: MempoolInfo,
    val hashrateInfo: HashrateInfo,
    val difficultyAdjustment: DifficultyAdjustment,
    val modifier: Modifier,
    val requester: ApiRequester?,
    val label: String,
    val state: PullToRefreshState,
    val changedFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The flags argument of invoke is ignored; only the captured changedFlags decide what render
     * receives.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is always set on the captured flags before updateChangedFlags, so 6 becomes 7 and 7 stays 7.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        // Arguments reach render in the order they were captured, with composer and the updated
        // flags last.
        ContentRenderer.render(
            blockHeight,
            blockTimestamp,
            feeRates,
            mempoolInfo,
            hashrateInfo,
            difficultyAdjustment,
            modifier,
            requester,
            label,
            state,
            composer,
            updatedFlags
        )
    }
}
