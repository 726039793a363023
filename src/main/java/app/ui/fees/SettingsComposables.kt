package app.ui.fees

import androidx.compose.runtime.MutableState

object SettingsComposables {
    fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
        state.value = expanded
    }

    @Suppress("UNCHECKED_CAST")
    fun updateFlag(state: MutableState<Any?>?, value: Boolean) = setExpanded(state as MutableState<Boolean>, value)
}
