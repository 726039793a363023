/*
 * Draws one centered headline showing the app-name string resource in the accent color, stretched
 * to the full width with 16 dp of space above and 8 dp below.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentColor
import com.example.mempal.R

/** The app's name above each tab. */
@Composable
fun AppHeader() {
    // fillMaxWidth is what lets TextAlign.Center center the name across the whole screen rather
    // than within the text's own width.
    Text(
        text = stringResource(R.string.app_name),
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
        color = AccentColor,
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
    )
}
