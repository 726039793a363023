/*
 * Suspend block that tests a server. Kind 0 builds a test MempoolApi client for the URL and
 * returns true only when getBlockHeight succeeds with a non-null body. Other kinds delegate to
 * ConnectionChecker.check. Exceptions from either path are not caught here and pass to the caller.
 */
package app.ui.fees

import app.connection.ConnectionChecker
import com.example.mempal.api.MempoolApi
import com.example.mempal.api.NetworkClient
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class TestConnectionCoroutine(
    val input: Any?,
    val isTestnet: Boolean,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val api: MempoolApi = NetworkClient.createTestClient(input as String, isTestnet)
                val response: Response<*> = api.getBlockHeight()
                response.isSuccessful && response.body() != null
            }
            else -> ConnectionChecker.check(input as ConnectionChecker, isTestnet)
        }
    }
}
