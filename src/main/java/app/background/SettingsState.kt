package app.background

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** textFieldMinSize's TextFieldSize (a private class of foundation): the inputs of the last size and the size. */
class SettingsState {
    var source: LayoutDirection? = null
    var density: Density? = null
    var resolver: FontFamily.Resolver? = null
    var layout: TextStyle? = null
    var value: Any? = null
    var result: Long = 0L
}
