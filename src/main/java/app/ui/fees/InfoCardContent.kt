/*
 * Lays out the body of an information card: a header row with an icon, a title, an optional
 * description and an optional warning, followed by either caller-supplied content or a loading
 * line. Each optional part is skipped when its value is null, so one class serves cards with or
 * without these extras. When dimmed is true, the whole column, header included, is drawn at half
 * opacity.
 */
package app.ui.fees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.AccentColor
import theme.TextColor

/** Inner Column content for the InfoCard with optional description, content slot, loading, warning. */
class InfoCardContent(
    val dimmed: Boolean,
    val content: (@Composable () -> Unit)?,
    val loading: Boolean,
    val icon: ImageVector,
    val title: String,
    val description: String?,
    val descriptionContent: (@Composable () -> Unit)?,
    val warning: String?
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Alpha is applied with graphicsLayer on the outer column, so dimming covers every child
        // and leaves sizes and spacing unchanged.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .graphicsLayer(alpha = if (dimmed) 0.5f else 1f)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AccentColor
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = title,
                    color = AccentColor,
                    style = MaterialTheme.typography.headlineMedium
                )

                // A composable descriptionContent takes precedence over the plain description
                // string, and the 4 dp gap is added only when one of them will be shown.
                if (description != null || descriptionContent != null) {
                    Spacer(Modifier.width(4.dp))
                    if (descriptionContent != null) {
                        CardLabelContent(descriptionContent)
                    } else if (description != null) {
                        CardLabel(description)
                    }
                }

                // The warning does not depend on the description, and the two can appear in the
                // same row.
                if (warning != null) {
                    // Pushes the warning label to the end of the row
                    Spacer(Modifier.weight(1f))
                    CardLabel(warning, Icons.Filled.Warning, AccentColor)
                }
            }

            // Content takes precedence over loading: when content is present, Loading... never
            // shows, and when neither is set the card has only its header row.
            if (content != null) {
                content()
            } else if (loading) {
                Text(
                    text = "Loading...",
                    color = TextColor.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
