package a

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object a_2 {
    fun e(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun K(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)

    /** The Modifier the "Blocks" card's row switches get: no extra modifier. */
    @JvmStatic
    fun L(): androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
