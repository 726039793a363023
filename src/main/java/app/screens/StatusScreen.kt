/*
 * Stacks two StatusContentLambda pieces built on the same connection-state holder, centred in a
 * padded full-width column, with the kind-1 piece above the kind-3 piece.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connection.ConnectionState
import app.home.Hosted
import app.ui.fees.StatusContentLambda

/** The status tab: the Tor onion, dimmed unless connected, and the Tor status chip (StatusContentLambda kinds 1, 3). */
@Composable
fun StatusScreen(modifier: Modifier, statusState: State<ConnectionState>) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Both pieces read the one statusState, so a single state change reaches them together.
        Hosted(StatusContentLambda(statusState, 1))
        Hosted(StatusContentLambda(statusState, 3))
    }
}
