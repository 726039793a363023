@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.window

import androidx.compose.ui.unit.IntSize

/** Popup's onSizeChanged block: records the content size on the PopupLayout and repositions it. [kind] is the merged-lambda index. */
class PopupSizeChangedLambda(private val popupLayout: Any, private val kind: Int) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        val popup = popupLayout as PopupLayout
        popup.popupContentSize = size
        popup.updatePosition()
    }
}
