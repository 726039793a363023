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

/** The settings screen's composable lambdas without captures. */
object SettingsComposableSingletons {
    private val noServers: @Composable () -> Unit = { Text("No saved servers") }

    /** The item the saved-server menu shows while no server is saved (ExposedDropdownMenuContent). */
    @JvmField val emptyListText: ComposableLambda = noServers as ComposableLambda
}
