/*
 * Builds PaddingValues from four Float dp amounts, in start, top, end, bottom order.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

fun paddingValuesOf(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
