/*
 * Renders the home UI: kind 0 shows MainScreen with the activity's view model, and any other kind
 * wraps a kind-0 instance in AppTheme.
 */
package app.home

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.example.mempal.MainActivity

internal class HomeContentLambda(
    private val kind: Int,
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> MainScreen(activity.viewModel)
            else -> AppTheme { HomeContentLambda(0, activity)() }
        }
    }
}
