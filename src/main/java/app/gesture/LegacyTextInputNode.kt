package app.gesture

import androidx.compose.ui.layout.LayoutCoordinates

/** Foundation's legacy text-input node (LegacyPlatformTextInputNode, internal there): where the text field sits. */
interface LegacyTextInputNode {
    val layoutCoordinates: LayoutCoordinates?
}
