/*
 * Supplies composable content chosen by `kind`. Kind 0 returns the platform's localized label for
 * a text-editing action picked by `value`. Kind 1 renders screen content, and any other kind
 * renders toolbar content. Every branch casts the first argument to the `Composer` and reads the
 * second as a number without using it.
 */
package app.background

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags
import screens.ScreenContent
import toolbar.ToolbarContent

/** Two-argument composable lambda whose body is selected by [kind]. */
class ContentLambda(val value: Int, val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                (second as Number).toInt()
                composer.startReplaceGroup(-1451087197)
                // Values 1 to 4 map to cut, copy, paste and select all. Any other value throws
                // before the configuration is read.
                val code = when (value) {
                    1 -> android.R.string.cut
                    2 -> android.R.string.copy
                    3 -> android.R.string.paste
                    4 -> android.R.string.selectAll
                    else -> throw NullPointerException()
                }
                // Reading `LocalConfiguration` makes this group depend on the configuration, so a
                // configuration change recomposes it and fetches the string again.
                composer.consume(LocalConfiguration)
                val string = composer.consume(LocalContext).resources.getString(code)
                composer.endGroup(false)
                return string
            }
            1 -> {
                val composer = first as Composer
                (second as Number).toInt()
                // `value or 1` sets bit 0 before `updateChangedFlags`, so 6 becomes 7 and 7 stays
                // 7.
                ScreenContent.render(updateChangedFlags(value or 1), composer)
                return Unit
            }
            else -> {
                val composer = first as Composer
                (second as Number).toInt()
                ToolbarContent.render(updateChangedFlags(value or 1), composer)
                return Unit
            }
        }
    }
}
