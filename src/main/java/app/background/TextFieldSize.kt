package app.background

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** textFieldMinSize's TextFieldSize (a private class of foundation): the inputs of the last size and the size. */
class TextFieldSize {
    var layoutDirection: LayoutDirection? = null
    var density: Density? = null
    var fontFamilyResolver: FontFamily.Resolver? = null
    var style: TextStyle? = null
    var typeface: Any? = null
    var minSize: Long = 0L
}
