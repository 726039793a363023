package app.ui.fees

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.SurfaceDark
import app.theme.TextLight

/** A dashboard card: [InfoCardContent] on the card surface. */
@Composable
fun InfoCard(
    dimmed: Boolean,
    icon: ImageVector,
    title: String,
    loading: Boolean,
    description: String? = null,
    content: (@Composable () -> Unit)? = null,
) {
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = SurfaceDark)) {
        InfoCardContent(dimmed, content, loading, icon, title, description, null, null)(this)
    }
}

/** A small label beside a card title. */
@Composable
fun CardLabel(text: String, icon: ImageVector? = null, color: Color = TextLight.copy(alpha = 0.7f)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
        Text(text, color = color, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A label slot beside a card title, in the label colour. */
@Composable
fun CardLabelContent(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides TextLight.copy(alpha = 0.7f), content = content)
}
