/*
 * Draws an indeterminate CircularProgressIndicator with a packed colour and a Float stroke width,
 * through a private composable lambda.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Indeterminate CircularProgressIndicator; trackColor/strokeCap arrive as default placeholders and are not forwarded. */
object ProgressIndicatorCalls {
    /**
     * The mask changed and 0x3fe keeps the slots of modifier, color and strokeWidth, which sit in
     * the same first three positions in both signatures, and drops bit 0.
     */
    @JvmStatic
    fun CircularProgressIndicator(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) {
        (indicator as ComposableLambda).invoke(modifier, color, strokeWidth, composer, changed and 0x3fe)
    }

    private val indicator: @Composable (Modifier, Long, Float) -> Unit = { modifier, color, strokeWidth ->
        CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp)
    }
}
