/*
 * Maps a numeric request type to one call on the mempool API and returns its response, or null if
 * that call throws. Types 0 and 2 fetch the latest block hash, 1 and 3 fetch the block height, and
 * 4 or any other value fetches the mempool info. Paired types differ only in the widget tag used
 * when a failure is logged.
 */
package app.widget

import common.LogUtil
import com.example.mempal.api.MempoolApi
import retrofit2.Response

class MempoolRequest(private val requestType: Int, private val api: MempoolApi) {

    /**
     * The Response comes back untyped, so the caller must know which body its type yields. For
     * example, type 3 calls getBlockHeight and, if that throws, logs under CombinedStatsWidget and
     * returns null.
     */
    suspend fun send(): Response<*>? {
        when (requestType) {
            BLOCK_HASH_ONLY -> {
                try {
                    return api.getLatestBlockHash()
                } catch (e: Exception) {
                    LogUtil.logError("Block hash request failed: ", e.message, "BlockHeightWidget")
                }
            }

            BLOCK_HEIGHT_ONLY -> {
                try {
                    return api.getBlockHeight()
                } catch (e: Exception) {
                    LogUtil.logError("Block height request failed: ", e.message, "BlockHeightWidget")
                }
            }

            COMBINED_STATS_HASH -> {
                try {
                    return api.getLatestBlockHash()
                } catch (e: Exception) {
                    LogUtil.logError("Block hash request failed: ", e.message, "CombinedStatsWidget")
                }
            }

            COMBINED_STATS_HEIGHT -> {
                try {
                    return api.getBlockHeight()
                } catch (e: Exception) {
                    LogUtil.logError("Block height request failed: ", e.message, "CombinedStatsWidget")
                }
            }

            COMBINED_STATS_INFO -> {
                try {
                    return api.getMempoolInfo()
                } catch (e: Exception) {
                    LogUtil.logError("Mempool info request failed: ", e.message, "CombinedStatsWidget")
                }
            }

            else -> {
                try {
                    return api.getMempoolInfo()
                } catch (e: Exception) {
                    LogUtil.logError("Mempool info request failed: ", e.message, "MempoolSizeWidget")
                }
            }
        }
        // Reached only after a branch caught an exception, since every try returns.
        return null
    }

    companion object {
        // Any other value requests mempool info for the mempool size widget
        const val BLOCK_HASH_ONLY = 0
        const val BLOCK_HEIGHT_ONLY = 1
        const val COMBINED_STATS_HASH = 2
        const val COMBINED_STATS_HEIGHT = 3
        const val COMBINED_STATS_INFO = 4
    }
}
