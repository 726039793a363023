/*
 * Renders the dropdown box's content through one shared composable lambda that receives this
 * instance, so the field and the menu read the captured unit, expanded and repository state on
 * each recomposition. Whether the menu shows comes only from expanded: dismissing sets it false,
 * and the anchor opens it only when canEdit is true.
 */
package screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.fees.TimeUnitMenuItems
import com.example.mempal.repository.SettingsRepository
import kotlin.jvm.internal.Lambda

/**
 * Content of the notification time-unit ExposedDropdownMenuBox: a read-only field with the unit and a menu of
 * "minutes"/"seconds" (TimeUnitMenuItems, which saves the choice). Disabled unless [canEdit].
 */
class TimeUnitMenuContent(
    private val unit: MutableState<Any?>,
    private val canEdit: Boolean,
    private val expanded: MutableState<Any?>,
    private val repository: SettingsRepository,
) : Lambda<Unit>(3), Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    /**
     * Forwards the box scope and composer to the stored lambda, passing on only part of the
     * changed bits.
     */
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, this, composer, changed and 0xe)
    }

    @Composable
    private fun ExposedDropdownMenuBoxScope.Menu() {
        // Read-only, so the text changes only through a menu choice; onValueChange ignores typed
        // input.
        OutlinedTextField(
            value = unit.value as String,
            onValueChange = {},
            readOnly = true,
            enabled = canEdit,
            label = { Text("Notification interval unit") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value as Boolean) },
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, canEdit).fillMaxWidth()
        )
        // Dismissing outside the menu closes it without changing the unit.
        ExposedDropdownMenu(expanded = expanded.value as Boolean, onDismissRequest = { expanded.value = false }) {
            // The as-casts above already require a String unit and a Boolean expanded; these
            // generic casts only retype the holders for TimeUnitMenuItems.
            @Suppress("UNCHECKED_CAST")
            TimeUnitMenuItems(unit as MutableState<String>, repository, expanded as MutableState<Boolean>)
        }
    }

    private companion object {
        /**
         * One lambda serves all instances: it runs Menu with the passed instance as receiver, so
         * per-instance state comes from the argument.
         */
        val content: @Composable ExposedDropdownMenuBoxScope.(TimeUnitMenuContent) -> Unit = { it.run { Menu() } }
    }
}
