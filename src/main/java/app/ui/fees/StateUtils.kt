package app.ui.fees

import androidx.compose.runtime.MutableState

object StateUtils {
    fun isTorEnabled(state: MutableState<Boolean>): Boolean = state.value
}
