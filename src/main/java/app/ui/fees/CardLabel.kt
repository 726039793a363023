/*
 * Two card-header helpers. CardLabel draws an optional 16 dp icon, a 4 dp gap and small text, all
 * in one tint that defaults to the theme text colour at 70% alpha. CardLabelContent places caller
 * content at the vertical centre of the start edge inside a Box.
 */
package app.ui.fees

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.TextColor

/** A small label in a card header: optional icon, then the text. */
@Composable
fun CardLabel(text: String, icon: ImageVector? = null, tint: Color = TextColor.copy(alpha = 0.7f)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Without an icon the spacer is skipped too, so the text starts at the row's edge.
        if (icon != null) {
            // The icon has no content description, so only the text beside it is announced.
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
            Spacer(Modifier.width(4.dp))
        }
        Text(text = text, color = tint, style = MaterialTheme.typography.bodySmall)
    }
}

/** A card-header label whose content the caller draws (an InfoTooltip, say). */
@Composable
fun CardLabelContent(content: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.CenterStart) { content() }
}
