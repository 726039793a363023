/*
 * Renders the dashboard from whichever figures have arrived. render opens a restart group and
 * invokes the cards lambda, which reads the requester's status, the visible-card list from
 * settings and the pull state. Each card shows either its data or an InfoCard in loading form, and
 * all cards are dimmed together on an error status or a cached success. ContentWithColor and
 * TextWithColor apply the same restart-group wrapping to a coloured content slot and to large
 * coloured text.
 */
package app.ui.fees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.connection.ApiRequester
import app.connection.ConnectionStatus
import app.connection.ErrorState
import app.connection.LoadingState
import app.connection.SuccessState
import app.home.Hosted
import app.home.restartGroup
import app.home.unsafeCast
import app.ui.theme.AccentColor
import com.example.mempal.api.DifficultyAdjustment
import com.example.mempal.api.FeeRates
import com.example.mempal.api.HashrateInfo
import com.example.mempal.api.MempoolInfo
import com.example.mempal.repository.SettingsRepository
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The dashboard's cards in compiled form (composer and changed flags last): [render] shows the connection
 * message ([label]), a refresh icon while the list is pulled, and the visible cards in their saved order.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ContentRenderer {
    /**
     * difficultyAdjustment only decides the restart path below; it is left out of Figures, so no
     * card shows it.
     */
    fun render(
        blockHeight: Int?, blockTimestamp: Long?, feeRates: FeeRates?, mempoolInfo: MempoolInfo?, hashrateInfo: HashrateInfo?,
        difficultyAdjustment: DifficultyAdjustment?, modifier: Modifier, requester: ApiRequester?, label: String,
        state: PullToRefreshState, composer: Composer, changed: Int,
    ) {
        // With all four of fee rates, mempool, hashrate and difficulty present,
        // DashboardContentWrapper is the restart action. Otherwise render calls itself with bit 1
        // of changed set; for example, a null feeRates takes the self-call path.
        val restart: (Composer, Int) -> Unit =
            if (feeRates != null && mempoolInfo != null && hashrateInfo != null && difficultyAdjustment != null) {
                DashboardContentWrapper(blockHeight, blockTimestamp, feeRates, mempoolInfo, hashrateInfo, difficultyAdjustment, modifier, requester, label, state, changed)
            } else {
                { c, _ -> render(blockHeight, blockTimestamp, feeRates, mempoolInfo, hashrateInfo, difficultyAdjustment, modifier, requester, label, state, c, changed or 1) }
            }
        // restart is handed to restartGroup, while this pass draws through the cards lambda with
        // the five figures packed into one Figures value.
        restartGroup(composer, 0x44617368, restart) { c ->
            (cards as ComposableLambda).invoke(Figures(blockHeight, blockTimestamp, feeRates, mempoolInfo, hashrateInfo), modifier, requester, label, state, c, changed)
        }
    }

    /** [content] with [color] (a packed Color) as its content colour. */
    fun ContentWithColor(content: Function2<Composer, Int, Unit>, modifier: Modifier, color: Long, composer: Composer, changed: Int, default: Int) =
        restartGroup(composer, 0x43574331, ContentUpdateAction(content, modifier, color, changed, default, 0)) { c ->
            (contentWithColor as ComposableLambda).invoke(content, modifier, color, c, changed)
        }

    /**
     * Same wrapping as ContentWithColor, with 1 instead of 0 as ContentUpdateAction's last
     * argument. The colour is a packed Color Long, as AccentColor.value.toLong() produces below.
     */
    fun TextWithColor(text: String, modifier: Modifier, color: Long, composer: Composer, changed: Int, default: Int) =
        restartGroup(composer, 0x54574331, ContentUpdateAction(text, modifier, color, changed, default, 1)) { c ->
            (textWithColor as ComposableLambda).invoke(text, modifier, color, c, changed)
        }

    /**
     * toULong restores the same 64 bits Color holds, so the packed Long round-trips to the
     * original colour. content arrives as a Function2 of composer and flags and is called through
     * a cast to a composable with no parameters.
     */
    private val contentWithColor: @Composable (Function2<Composer, Int, Unit>, Modifier, Long) -> Unit = { content, modifier, color ->
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) {
            Box(modifier) { unsafeCast<@Composable () -> Unit>(content)() }
        }
    }

    private val textWithColor: @Composable (String, Modifier, Long) -> Unit = { text, modifier, color ->
        Text(text, modifier, Color(color.toULong()), style = MaterialTheme.typography.headlineMedium)
    }

    /**
     * Collected only while requester is null. It starts at LoadingState, which is neither
     * ErrorState nor SuccessState, so those cards are not dimmed.
     */
    private val noStatus = MutableStateFlow<ConnectionStatus>(LoadingState)

    /**
     * The destructuring in cards is positional, so this component order must match it.
     */
    private data class Figures(val blockHeight: Int?, val blockTimestamp: Long?, val feeRates: FeeRates?, val mempoolInfo: MempoolInfo?, val hashrateInfo: HashrateInfo?)

    private val cards: @Composable (Figures, Modifier, ApiRequester?, String, PullToRefreshState) -> Unit = { figures, modifier, requester, label, state ->
        val (blockHeight, blockTimestamp, feeRates, mempoolInfo, hashrateInfo) = figures
        val status = (requester?.uiState ?: noStatus).collectAsState().value
        // Figures from an earlier load are dimmed while the server fails or only a cache answers.
        val dimmed = status is ErrorState || (status is SuccessState && status.isCache)
        val visibleCards = SettingsRepository.getInstance(LocalContext.current).getVisibleCards()
        Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // distanceFraction is above zero only while the list is pulled. The derived state caps
            // it at 1, so a pull past full reads as 1.
            if (state.distanceFraction > 0f) {
                // remember keyed on state keeps one derived state per pull state. It notifies only
                // when the capped value changes, so pulling further past 1 causes no
                // recomposition.
                val pull = remember(state) { derivedStateOf { state.distanceFraction.coerceAtMost(1f) } }
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { Hosted(StatusContentLambda(pull, 0)) }
            }
            // An empty label hides the message row; any other text shows in the error colour.
            if (label.isNotEmpty()) {
                Text(label, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyLarge)
            }
            // Cards follow the saved order, and a name matching none of the four branches draws
            // nothing. Block Height is in loading form until a height exists, Hashrate never is,
            // and Mempool Size and Fee Rates switch to InfoLambda once their data arrives.
            for (card in visibleCards) when (card) {
                "Block Height" -> InfoCard(dimmed, Icons.Filled.Layers, "Block Height", blockHeight == null, blockAge(blockTimestamp), blockHeight?.let { height ->
                    @Composable { TextWithColor(String.format(Locale.US, "%,d", height), Modifier, AccentColor.value.toLong(), currentComposer, 0, 0) }
                })
                "Hashrate" -> InfoCard(dimmed, Icons.Filled.Speed, "Hashrate", false, null) { Hosted(ComposeLambda(0, hashrateInfo, requester)) }
                "Mempool Size" -> if (mempoolInfo != null) Hosted(InfoLambda(1, mempoolInfo, dimmed))
                    else InfoCard(dimmed, Icons.Filled.Layers, "Mempool Size", true)
                "Fee Rates" -> if (feeRates != null) Hosted(InfoLambda(0, feeRates, dimmed))
                    else InfoCard(dimmed, Icons.Filled.Layers, "Fee Rates", true)
            }
        }
    }

    /**
     * Minutes since a Unix-seconds timestamp, rounded down and floored at 0 so a block time ahead
     * of the clock shows 0: a block 150 seconds old gives "2 min ago". A null timestamp gives
     * null.
     */
    private fun blockAge(timestamp: Long?): String? = timestamp?.let {
        val minutes = (System.currentTimeMillis() / 1000 - it).coerceAtLeast(0) / 60
        "$minutes min ago"
    }
}
