package app.background

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/** A text field's UI state as its cursor and handles read it (foundation's LegacyTextFieldState is internal). */
class TextFieldUiState {
    var hasFocus by mutableStateOf(false)
    var handleState by mutableStateOf(HandleState.None)
    var layoutCoordinates: LayoutCoordinates? = null
    var layoutResult: TextLayoutResult? by mutableStateOf(null)
}
