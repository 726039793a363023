/*
 * Fills the open dropdown menu with one item per string in the list held by options. Each item
 * shows a remembered ScreenContentLambda and is handled by SettingsAction. When the list is empty,
 * a single item shows SettingsComposableSingletons.emptyListText, and its remembered click handler
 * changes expandedState. All items use menu item colors built from AppColors.contentColor.
 */
package app.ui.fees

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import com.example.mempal.repository.SettingsRepository

import app.background.ScreenContentLambda
import app.background.ToggleStateLambda
import app.connection.ConnectionManager
import app.theme.AppColors

import kotlin.jvm.internal.Lambda
import androidx.compose.material3.MenuDefaultsCalls
import androidx.compose.material3.DropdownMenuItemCalls
import androidx.compose.runtime.internal.ComposableLambdaCalls
import androidx.compose.foundation.layout.paddingValuesOf

class ExposedDropdownMenuContent(
    private val options: MutableState<Any?>,
    private val repository: SettingsRepository,
    private val viewModel: ConnectionManager,
    private val context: Context,
    private val selectedState: MutableState<Any?>,
    private val textState: MutableState<Any?>,
    private val expandedState: MutableState<Any?>
) : Lambda<Any>(3), Function3<ColumnScope, Composer, Int, Any> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int): Any {
        // Items are drawn unless the masked changed bits equal 16 and the composer is skipping, in
        // which case the group is skipped.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // Each startReplaceGroup call here is closed by the end(false) that follows in the same
            // branch, so keep the two paired.
            composer.startReplaceGroup(1145922318)
            // options must hold a List of String. The loop casts each element, and the empty check
            // below casts the value to List, so other contents throw ClassCastException.
            for (option in options.value as Iterable<*>) {
                val label = option as String
                // Each list item uses padding 16, 8, 8, 8; the empty-list item below uses 16, 8,
                // 16, 8.
                val itemPadding = paddingValuesOf(16f, 8f, 8f, 8f)
                val itemColors: MenuItemColors = MenuDefaultsCalls.itemColors(AppColors.contentColor, composer)
                // The click handler captures this item's label along with viewModel, context,
                // selectedState, textState and expandedState, so the chosen string reaches the
                // handler together with the states it may update.
                DropdownMenuItemCalls.DropdownMenuItem(
                    ComposableLambdaCalls.rememberComposableLambda(576586249, ScreenContentLambda(label, repository, options, 1), composer),
                    SettingsAction(label, viewModel, context, selectedState, textState, expandedState, 1),
                    null,
                    false,
                    itemColors,
                    itemPadding,
                    composer,
                    6,
                    316
                )
            }
            composer.end(false)
            // An empty list still shows one item rather than an empty menu.
            if ((options.value as List<*>).isEmpty()) {
                val itemPadding = paddingValuesOf(16f, 8f, 16f, 8f)
                val itemColors: MenuItemColors = MenuDefaultsCalls.itemColors(AppColors.contentColor, composer)
                val text: ComposableLambda = SettingsComposableSingletons.emptyListText
                composer.startReplaceGroup(1145926372)
                // The click handler is built only while the slot holds Composer.Empty. After that it is
                // stored with updateRememberedValue and reused on later passes.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = ToggleStateLambda(expandedState, 12)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                composer.end(false)
                DropdownMenuItemCalls.DropdownMenuItem(text, onClick, null, false, itemColors, itemPadding, composer, 12582966, 316)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
