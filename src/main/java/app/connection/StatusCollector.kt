package app.connection

import com.example.mempal.api.NetworkClient

/**
 * Collects one of two status flows into collectors of [owner]: the network
 * initialization flow when [kind] is 0, the Tor status flow otherwise.
 * On an exception the message is printed and the owner is notified.
 */
class StatusCollector(val kind: Int, val owner: ApiRequester) {

    suspend fun collect() {
        // Any kind other than 0 selects the Tor status flow.
        when (kind) {
            0 -> {
                // CancellationException is an Exception, so cancelling the coroutine also ends up
                // here and calls onCollectorError.
                try {
                    NetworkClient.isInitialized.collect(PreciseFeesCollector(owner))
                } catch (e: Exception) {
                    println("Error in network initialization collector: ${e.message}")
                    owner.onCollectorError()
                }
            }
            else -> {
                try {
                    ConnectionManager.getInstance().connectionState.collect(ConnectionStateCollector(owner))
                } catch (e: Exception) {
                    println("Error in Tor status collector: ${e.message}")
                    owner.onCollectorError()
                }
            }
        }
    }
}
