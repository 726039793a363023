/*
 * Holds the arguments of one settings field and, when called with a composer, draws that field
 * with them. Mode 0 draws SettingsComposables.SettingsTextField, and any other mode draws
 * SettingsComposables.SettingsDropdown.
 */
package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposableFunction2(
    private val label: String,
    private val onValueChange: (String) -> Unit,
    private val placeholder: String,
    private val modifier: Modifier,
    private val flags: Int,
    private val mode: Int
) : Lambda<Any>(2), Function2<Composer, Int, Any> {
    /**
     * The changed argument is ignored; the flags handed on come only from the stored flags value.
     */
    override fun invoke(composer: Composer, changed: Int): Any {
        // Bit 0 is always set on flags before they are passed on.
        val updatedFlags: Int = updateChangedFlags(flags or 1)
        // Both branches pass the same stored arguments and updated flags, so a mode outside 0
        // still yields a dropdown.
        when (mode) {
            0 -> SettingsComposables.SettingsTextField(
                    label,
                    onValueChange,
                    placeholder,
                    modifier,
                    composer,
                    updatedFlags
            )
            else ->
                SettingsComposables.SettingsDropdown(
                    label,
                    onValueChange,
                    placeholder,
                    modifier,
                    composer,
                    updatedFlags
                )
        }
        return Unit
    }
 }
