/*
 * Shows a progress spinner above a fixed "Loading data..." label, stacked in a column and centered
 * horizontally inside 24 dp of padding.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ProgressColor
import app.ui.theme.TextColor

/** The card shown over the empty dashboard during the first load. */
@Composable
fun LoadingCardContent() {
    Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(color = ProgressColor)
        // The 16 dp top padding separates the label from the spinner; the text is a literal, not a
        // string resource, so it is not translated.
        Text("Loading data...", modifier = Modifier.padding(top = 16.dp), color = TextColor)
    }
}
