/*
 * Applies menuAnchor to a modifier, choosing the anchor type by its name.
 */
package androidx.compose.material3

import androidx.compose.ui.Modifier

/** The static menuAnchor(type) of ExposedDropdownMenuBoxScope. */
object ExposedDropdownMenuBoxScopes {
    @JvmStatic
    fun menuAnchor(scope: ExposedDropdownMenuBoxScope, modifier: Modifier, type: String): Modifier = with(scope) {
        // The type string must equal the toString of one of these three values; otherwise first
        // throws NoSuchElementException.
        modifier.menuAnchor(
            listOf(MenuAnchorType.PrimaryEditable, MenuAnchorType.PrimaryNotEditable, MenuAnchorType.SecondaryEditable)
                .first { it.toString() == type }
        )
    }
}
