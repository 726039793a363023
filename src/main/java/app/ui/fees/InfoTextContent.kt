/*
 * Draws a 22 dp icon from the caller's vector and tint, which accessibility services announce as
 * Info.
 */
package app.ui.fees

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun InfoTextContent(icon: ImageVector, tint: Color){
    Icon(imageVector = icon, contentDescription = "Info", modifier = Modifier.size(22.dp), tint = tint)
}
