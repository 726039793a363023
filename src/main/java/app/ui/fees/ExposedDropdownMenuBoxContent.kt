/*
 * Draws the inside of an exposed dropdown box: an outlined text field anchored to the menu,
 * followed by a scrollable menu whose items come from ExposedDropdownMenuContent. The field, its
 * slot lambdas and the menu items all read and write the same MutableState holders passed in, so
 * typing, suggestions and the open or closed menu stay in step across the two parts. Every state
 * value is cast on read, so each holder must hold the type its cast expects: a String for
 * textState, and Booleans for showDropdownState and expandedState.
 */
package app.ui.fees

import android.content.Context

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import com.example.mempal.repository.SettingsRepository

import app.background.MenuLayoutLambda
import app.background.ToggleStateLambda
import app.connection.ConnectionManager
import app.theme.AppColors

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.SizeCalls
import androidx.compose.material3.OutlinedTextFieldCalls
import androidx.compose.material3.OutlinedTextFieldDefaultsCalls
import androidx.compose.foundation.ScrollAndBackHandlerCalls
import androidx.compose.runtime.internal.ComposableLambdaCalls
import androidx.compose.material3.ExposedDropdownMenuBoxScopes

class ExposedDropdownMenuBoxContent(
    private val textState: MutableState<Any?>,
    private val showDropdownState: MutableState<Any?>,
    private val viewModel: ConnectionManager,
    private val context: Context,
    private val fieldState: MutableState<Any?>,
    private val suggestionsState: MutableState<Any?>,
    private val expandedState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    private val repository: SettingsRepository
) : Lambda<Any>(3), Function3<ExposedDropdownMenuBoxScope, Composer, Int, Any> {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int): Any {
        // When the low bits of changed are zero, they are filled in from composer.changed(scope): 4 if it
        // returns true, 2 otherwise. The result feeds the flags passed to scope.exposedDropdownMenu below.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // When the masked dirty bits equal 18 and the composer reports skipping, the whole group
        // is skipped: neither the text field nor the menu is drawn on this pass, and Unit is
        // returned.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val text = textState.value as String
        val baseModifier: Modifier.Companion = Modifier
        // The field is tied to the box as its menu anchor and uses fillMaxWidth(1.0f), so it spans
        // the full width offered.
        val modifier: Modifier = ExposedDropdownMenuBoxScopes.menuAnchor(scope, baseModifier.fillMaxWidth(1.0f), "PrimaryEditable")
        val colors: TextFieldColors = OutlinedTextFieldDefaultsCalls.colors(
            AppColors.accentColor,
            AppColors.contentColor,
            0L,
            AppColors.accentColor,
            AppColors.contentColor,
            0L,
            0L,
            0L,
            0L,
            composer,
            2147477500
        )
        val showDropdown = showDropdownState.value as Boolean
        // The dropdown content is only built while the dropdown flag is set
        val dropdownContent: ComposableLambda? = if (showDropdownState.value as Boolean) {
            ComposableLambdaCalls.rememberComposableLambda(-822785717, StateContentLambda(textState, 3), composer)
        } else {
            null
        }
        // UrlFieldHandler receives the typed text together with the states it may change:
        // textState, showDropdownState, fieldState and suggestionsState.
        val onValueChange = UrlFieldHandler(viewModel, context, textState, showDropdownState, fieldState, suggestionsState, 0)
        // Each slot lambda is remembered under its own key and reads one state: suggestionsState,
        // expandedState, or textState for the dropdown content.
        val label: ComposableLambda = ComposableLambdaCalls.rememberComposableLambda(615511013, StateContentLambda(suggestionsState, 4), composer)
        OutlinedTextFieldCalls.OutlinedTextField(
            text,
            onValueChange,
            modifier,
            false,
            false,
            null,
            label,
            ComposableLambdaCalls.rememberComposableLambda(1528348674, StateContentLambda(expandedState, 6), composer),
            dropdownContent,
            showDropdown,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            colors,
            composer,
            806879232,
            0,
            4181432
        )
        // The menu's open state comes from expandedState, the same holder that the third slot
        // lambda and the dismiss handler use.
        val expanded = expandedState.value as Boolean
        composer.startReplaceGroup(-1901006460)
        // The dismiss handler is created once, stored with updateRememberedValue and reused on later
        // passes. It is wrapped by the same startReplaceGroup/end(false) pairing as the menu items.
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = ToggleStateLambda(expandedState, 11)
            composer.updateRememberedValue(remembered)
        }
        // Because the handler is remembered, the menu receives the same instance on each pass
        // instead of a new one.
        val onDismiss = remembered as Function0<*>
        composer.end(false)
        // The menu's layout receives the anchor width and the menu's maximum height through MenuLayoutLambda.
        val anchorWidth: MutableIntState = scope.anchorWidth
        val menuMaxHeight: MutableIntState = scope.menuMaxHeight
        // Menu height is limited to between 0 and 250, and the remembered scroll state lets the
        // items scroll past that limit.
        val menuModifier: Modifier = SizeCalls.heightInDefault(
            baseModifier.layout(MenuLayoutLambda(1, anchorWidth, menuMaxHeight, true)),
            0.0f,
            250f,
            1
        ).verticalScroll(
            ScrollAndBackHandlerCalls.rememberScrollState(composer)
        )
        // dirty is shifted left by 3 and masked with 0x70 before being OR'd with 6. For example,
        // dirty = 4 gives 6 or 32 = 38.
        scope.exposedDropdownMenu(
            expanded,
            onDismiss,
            menuModifier,
            null,
            false,
            null,
            0L,
            0.0f,
            0.0f,
            ComposableLambdaCalls.rememberComposableLambda(
                1569676169,
                ExposedDropdownMenuContent(selectedState, repository, viewModel, context, textState, suggestionsState, expandedState),
                composer
            ),
            composer,
            48,
            6 or ((dirty shl 3) and 0x70),
            1016
        )
        return Unit
    }
}
