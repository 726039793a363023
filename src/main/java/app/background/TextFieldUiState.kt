package app.background

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

/** A text field's UI state as its layout, cursor and handles use it (foundation's LegacyTextFieldState is internal). */
class TextFieldUiState {
    var hasFocus by mutableStateOf(false)
    var handleState by mutableStateOf(HandleState.None)
    var layoutCoordinates: LayoutCoordinates? = null
    var layoutResult: TextLayoutResult? by mutableStateOf(null)
    var textMeasurer: TextMeasurer? = null
    var textStyle: TextStyle = TextStyle.Default
}
