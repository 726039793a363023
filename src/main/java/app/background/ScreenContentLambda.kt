/*
 * Composes one saved-server menu item as a row holding the server text, which fills the spare
 * width, and a delete button. Clicking the button removes the server from the repository and then
 * reloads the menu options from the saved list, so the menu shows the repository's contents rather
 * than a local edit.
 */
package app.background

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.example.mempal.repository.SettingsRepository

/**
 * Defined once, so every item composes the same row with its own server, repository and options.
 */
private val savedServerRow: @Composable (String, SettingsRepository, MutableState<Any?>) -> Unit = { server, repository, options ->
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(server, Modifier.weight(1f))
        IconButton(onClick = {
            repository.removeSavedServer(server)
            options.value = repository.getSavedServers().toList()
        }) { Icon(Icons.Filled.Delete, contentDescription = "Remove $server") }
    }
}

/**
 * The text of a saved server's item in the server field's menu (kind 1): the address and a button that removes it
 * from the saved servers and from the menu's [options].
 */
class ScreenContentLambda(
    private val label: String,
    private val repository: SettingsRepository,
    private val options: MutableState<Any?>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are exactly 2 and the composer is skipping, the item's
        // group is skipped and nothing is recomposed.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (savedServerRow as ComposableLambda).invoke(label, repository, options, composer, 0)
    }
}
