package app.ui.fees

import androidx.compose.runtime.MutableState

object SettingsComposables {
    fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
        state.value = expanded
    }
}
