package app.ui.fees

import androidx.compose.runtime.MutableState
import app.connection.ConnectionManager

/** Settings helpers the custom-server checks call: the Boolean flag held in a state, and the server test. */
object ConnectionSettings {
    fun isFlagSet(state: MutableState<Any?>): Boolean = state.value as Boolean

    suspend fun testServerConnection(connManager: ConnectionManager, url: String): Boolean =
        app.ui.fees.testServerConnection(connManager, url)
}
