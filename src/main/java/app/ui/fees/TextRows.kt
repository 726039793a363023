/*
 * Draws a label and its value at opposite ends of one full-width row. The composable lambda is
 * called directly with an explicit Composer, so callers in compiled form can use it.
 */
package app.ui.fees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The Row with SpaceBetween pushes the label left and the value right, and both texts share
 * maxLines.
 */
private val labeledRowContent: @Composable (Boolean, Int, String, String, Color, Color, Color) -> Unit =
    { emphasized, maxLines, label, value, labelColor, valueColor, emphasisColor ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = labelColor, maxLines = maxLines)
            // Only the value's color switches; the label keeps labelColor either way.
            Text(value, color = if (emphasized) emphasisColor else valueColor, maxLines = maxLines)
        }
    }

/** A label and its value on one row; the value takes [emphasisColor] instead of [valueColor] when [emphasized]. */
object TextRows {
    /**
     * Passes changed straight to the lambda, so its bits follow the lambda's parameter order.
     */
    fun labeledRow(
        emphasized: Boolean, maxLines: Int, label: String, value: String, labelColor: Color, valueColor: Color,
        emphasisColor: Color, composer: Composer, changed: Int
    ) = (labeledRowContent as ComposableLambda)
        .invoke(emphasized, maxLines, label, value, labelColor, valueColor, emphasisColor, composer, changed)
}
