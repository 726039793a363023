/*
 * Adapts a composable call to the (composer, changed) function shape so that it can be stored and
 * invoked later. Each public constructor fixes kind. The String and onClick one selects kind 0,
 * which calls SettingsComposables.selectableOption. The onChange and content one selects kind 1,
 * which calls ExposedDropdownMenuBox. payload and action hold different types for each kind, so
 * the casts in invoke depend on the constructor having set kind.
 */
package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.material3.ExposedDropdownMenuBoxCalls

class ComposableWrapper2 private constructor(
    val kind: Int,
    val payload: Any?,
    val flag: Boolean,
    val action: Function<*>,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int
) : (Any?, Any?) -> Unit {

    constructor(
        text: String,
        flag: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        changed: Int,
        defaults: Int
    ) : this(0, text, flag, onClick, modifier, changed, defaults)

    constructor(
        flag: Boolean,
        onChange: (Any?) -> Unit,
        modifier: Modifier,
        content: ComposableLambda,
        changed: Int,
        defaults: Int
    ) : this(1, onChange, flag, content, modifier, changed, defaults)

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        when (kind) {
            // changedArg is ignored; the stored changed value gets its lowest bit set before
            // updateChangedFlags.
            0 -> SettingsComposables.selectableOption(payload as String, flag, action as () -> Unit, modifier, composer, updateChangedFlags(changed or 1), defaults)
            else -> ExposedDropdownMenuBoxCalls.ExposedDropdownMenuBox(flag, payload as (Any?) -> Unit, modifier, action as ComposableLambda, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
