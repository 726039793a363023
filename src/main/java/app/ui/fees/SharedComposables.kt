package app.ui.fees

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** Composable lambdas without captures shared by the settings cards. */
object SharedComposables {
    private val save: @Composable RowScope.() -> Unit = { Text("Save") }

    /** The label of the full-width accent button (CardSurfaceContent). */
    @JvmField val actionContent: ComposableLambda = save as ComposableLambda
}
