/*
 * Waits for NetworkClient to report initialization, then gives its mempool API to the service and
 * starts monitoring. Polling runs every 100 ms for at most 50 attempts, about 5 seconds, and
 * startMonitoring is called in every branch, even after a timeout or a failed API lookup.
 */
package app.mempool

import android.util.Log
import com.example.mempal.api.NetworkClient
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.delay

internal class WaitForNetworkClientJob(
    private val service: NotificationService
) {
    suspend fun run() {
        var attempts = 0
        val maxAttempts = 50
        
        // Exits early once initialized; for example, becoming ready after 1.2 s ends the loop
        // after 12 attempts.
        while (!NetworkClient.isInitialized.value && attempts < maxAttempts) {
            delay(100)
            attempts++
        }
        
        if (!NetworkClient.isInitialized.value) {
            Log.e("NotificationService", "NetworkClient initialization timeout")
            
            try {
                service.mempoolApi = NetworkClient.mempoolApi
                service.startMonitoring()
            } catch (e: Exception) {
                Log.e("NotificationService", "Failed to get API: ${e.message}", e)
                service.startMonitoring()
            }
        } else {
            try {
                service.mempoolApi = NetworkClient.mempoolApi
                service.startMonitoring()
            } catch (e: Exception) {
                Log.e("NotificationService", "Failed to initialize API: ${e.message}", e)
                service.startMonitoring()
            }
        }
    }
}
