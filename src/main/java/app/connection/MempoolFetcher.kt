package app.connection

import com.example.mempal.api.NetworkClient
import retrofit2.Response

/**
 * Single-shot mempool REST fetcher. [kind] picks the API call:
 * 0 latest block hash, 1 block height, 2 difficulty adjustment,
 * 3 hashrate info, otherwise mempool info. On an exception the
 * message is printed and null is returned.
 */
class MempoolFetcher(val kind: Int) {

    /**
     * An HTTP error status still returns a Response; null only means the call threw.
     */
    suspend fun fetch(): Response<*>? {
        return try {
            val api = NetworkClient.mempoolApi
            // Kinds outside 0 to 3, including negative ones, fetch mempool info.
            when (kind) {
                0 -> api.getLatestBlockHash()
                1 -> api.getBlockHeight()
                2 -> api.getDifficultyAdjustment()
                3 -> api.getHashrateInfo()
                else -> api.getMempoolInfo()
            }
        } catch (e: Exception) {
            // These labels follow the same kind mapping as the calls above.
            val label = when (kind) {
                0 -> "Error fetching block hash: "
                1 -> "Error fetching block height: "
                2 -> "Error fetching difficulty adjustment: "
                3 -> "Error fetching hashrate info: "
                else -> "Error fetching mempool info: "
            }
            println("$label${e.message}")
            null
        }
    }
}
