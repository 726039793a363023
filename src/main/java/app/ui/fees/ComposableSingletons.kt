package app.ui.fees

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** Composable lambdas without captures, as the compiler's ComposableSingletons holds them. */
object ComposableSingletons {
    private val okLabel: @Composable RowScope.() -> Unit = { Text("OK") }

    /** The label of the button that closes a dialog (ComposeLambda kind 2). */
    @JvmField val buttonContent: ComposableLambda = okLabel as ComposableLambda
}
