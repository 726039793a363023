/*
 * Draws the cursor over the field's content: it maps the selection start through the offset
 * mapping, takes that offset's cursor rectangle from the layout, and strokes a vertical line with
 * the blink's alpha. Without a layout result, the rectangle is empty at the origin.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.background

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.text.input.internal.CursorAnimationHolder

/** The text cursor's drawWithContent block: a 2.dp line at the selection start, faded by the blink. */
class CursorDrawer(
    private val animation: CursorAnimationHolder,
    private val mapping: OffsetMapping,
    private val value: TextFieldValue,
    private val state: TextFieldUiState,
    private val brush: SolidColor,
    private val kind: Int,
) : Lambda<Unit>(1), (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        val alpha = animation.state.cursorAlpha
        // Nothing is drawn at zero alpha, and the mapping and layout lookups are skipped as well.
        if (alpha != 0f) {
            val offset = mapping.originalToTransformed(value.selection.start)
            val rect = state.layoutResult?.getCursorRect(offset) ?: Rect(0f, 0f, 0f, 0f)
            val width = 2.dp.toPx()
            // The line is centred half its width right of the rect's left edge but clamped inside
            // the field: with a width of 10px, 2.dp as 4px and left 9, x becomes 8 rather than 11.
            val x = (rect.left + width / 2).coerceAtMost(size.width - width / 2)
            drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
        }
    }
}
