/*
 * Wraps row content in one of two styles chosen by mode: 0 gives 12 dp inner padding only, while 1
 * draws it on a medium-shaped, elevated surface with 8 dp outer padding.
 */
package app.ui.fees

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.SurfaceColor

@Composable
fun RowContent(mode : Int, content :  @Composable () -> Unit){
    // A mode other than 0 or 1 matches no branch, so nothing, not even content, is drawn.
    when(mode){
        0 -> Box(modifier = Modifier.padding(12.dp)) {
            content()
        }

        // Mode 1 wraps the padded box of mode 0 in a surface
        1 -> Surface(
            modifier = Modifier.padding(8.dp),
            shape = MaterialTheme.shapes.medium,
            color = SurfaceColor,
            tonalElevation = 4.dp
        ) {
            RowContent(0, content)
        }
    }

}
