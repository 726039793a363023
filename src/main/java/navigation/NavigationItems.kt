/*
 * Each icon and label is a composable lambda created once when the object loads and reused on
 * every read, so a navigation bar can hand them straight to its item slots.
 */
package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Icons and labels of the main screen's four tabs (0 dashboard, 1 status, 2 input form, 3 settings). */
object NavigationItems {
    /**
     * Icons pass a null content description, so only the labels give the tabs text.
     */
    val firstIcon: @Composable () -> Unit = { Icon(Icons.Filled.Home, contentDescription = null) }
    val secondIcon: @Composable () -> Unit = { Icon(Icons.Filled.Info, contentDescription = null) }
    val thirdIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
    val fourthIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, contentDescription = null) }
    /**
     * These texts are what the bottom-bar tests click and match: Dashboard, Status, Form,
     * Settings.
     */
    val firstLabel: @Composable () -> Unit = { Text("Dashboard") }
    val secondLabel: @Composable () -> Unit = { Text("Status") }
    val thirdLabel: @Composable () -> Unit = { Text("Form") }
    val fourthLabel: @Composable () -> Unit = { Text("Settings") }
}
