package u

import androidx.compose.ui.geometry.Offset

/** ScrollingLogic's nested scroll scope (internal in foundation): scrolls by an offset, returns what it used. */
interface b1_2 {
    fun scrollBy(offset: Offset, source: Int): Offset
}
