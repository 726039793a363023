/*
 * A suspend function object: invoking it asks the given MempoolApi for the mempool info and
 * returns the Retrofit response. The scope, completion and kind play no part in the call.
 */
package app.widget

import com.example.mempal.api.MempoolApi
import com.example.mempal.api.MempoolInfo
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import kotlin.coroutines.Continuation

/** The mempool-size widget's request (kind 5): the server's mempool info. */
class MempoolInfoRequest(private val api: MempoolApi, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Response<MempoolInfo>? {
    override suspend fun invoke(scope: CoroutineScope): Response<MempoolInfo>? = api.getMempoolInfo()
}
