package w

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

typealias i0_2 = PaddingValues

fun i0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
