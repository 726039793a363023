/*
 * Draws one full-width dashboard card in the card background colour and fills it with
 * InfoCardContent built from the icon, title, loading and dimmed flags and the optional
 * description and inner content.
 */
package app.ui.fees

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.theme.CardBackground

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
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = CardBackground)) {
        // InfoCardContent returns a block that takes the card's column scope, so it is built and
        // then called at once with this scope; its last two arguments are null.
        InfoCardContent(dimmed, content, loading, icon, title, description, null, null)(this)
    }
}
