package app.connection

import app.ui.fees.TestConnectionCoroutine
import kotlinx.coroutines.coroutineScope

/** A server URL to test: reachable when its API answers the block-height request. */
class ConnectionChecker(val url: String) {
    companion object {
        @JvmStatic
        suspend fun check(checker: ConnectionChecker, isTestnet: Boolean): Boolean =
            coroutineScope { TestConnectionCoroutine(checker.url, isTestnet, 0).invoke(this) as Boolean }
    }
}
