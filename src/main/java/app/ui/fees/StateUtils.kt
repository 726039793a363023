package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.home.restartGroup

object StateUtils {
    fun isTorEnabled(state: MutableState<Boolean>): Boolean = state.value

    /** The full-width accent Save button in compiled form: CardSurfaceContent draws it and restarts it (variant 1). */
    fun actionButton(action: DismissDialogsAction, composer: Composer, changed: Int) =
        restartGroup(composer, 0x53617665, CardSurfaceContent(action, 1)) { c ->
            val dirty = if (changed and 6 == 0) changed or (if (c.changedInstance(action)) 4 else 2) else changed
            CardSurfaceContent(action).invoke(c, dirty)
        }
}
