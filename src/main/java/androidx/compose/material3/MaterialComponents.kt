/*
 * Gathers static material3 entry points that take an explicit composer. Button hands every
 * argument to ButtonCalls.button, which also marks contentPadding and interactionSource as
 * defaulted. TextButton keeps only onClick and content; ButtonCalls.textButton marks modifier
 * through interactionSource (bits 1..8, mask 0x1fe) as defaulted and keeps only onClick's slot and
 * bits 27..29 of changed. The colour builders and HorizontalDivider run private composable lambdas
 * that turn packed colour Longs into Color and Float sizes into Dp, and the colour builders pass a
 * zero changed mask.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Merged material3 statics: Button, TextButton (reduced compiled forms), NavigationBarItem and Switch colours, HorizontalDivider. */
object MaterialComponents {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, content); [default] = the library's bits. */
    @JvmStatic
    fun Button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?, border: androidx.compose.foundation.BorderStroke?,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int
    ) = ButtonCalls.button(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, default)

    /** TextButton(onClick, content): without the constant `$default`, so the null/false placeholders all mean "default". */
    @JvmStatic
    fun TextButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?, content: ComposableLambda, composer: Composer, changed: Int
    ) = ButtonCalls.textButton(onClick, content, composer, changed)

    /** NavigationBarItemDefaults.colors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText). */
    @JvmStatic
    fun navigationBarItemColors(selectedIcon: Long, selectedText: Long, indicator: Long, unselectedIcon: Long, unselectedText: Long,
          composer: Composer): NavigationBarItemColors =
        @Suppress("UNCHECKED_CAST") (navColors as Function7<Long, Long, Long, Long, Long, Composer, Int,
                NavigationBarItemColors>).invoke(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText, composer, 0)

    /**
     * Each Long holds a Color's packed value, and Color(long.toULong()) rebuilds it with the same
     * bits. All five colours are given explicitly, so none of these five is left at its
     * NavigationBarItemDefaults value.
     */
    private val navColors: @Composable (Long, Long, Long, Long, Long) -> NavigationBarItemColors = { selectedIcon, selectedText, indicator, unselectedIcon, unselectedText ->
        NavigationBarItemDefaults.colors(
            selectedIconColor = Color(selectedIcon.toULong()), selectedTextColor = Color(selectedText.toULong()),
            indicatorColor = Color(indicator.toULong()), unselectedIconColor = Color(unselectedIcon.toULong()),
            unselectedTextColor = Color(unselectedText.toULong())
        )
    }

    /** SwitchDefaults.colors(checkedThumb, checkedTrack, checkedBorder, uncheckedThumb, uncheckedTrack, uncheckedBorder). */
    @JvmStatic
    fun switchColors(checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, uncheckedThumb: Long, uncheckedTrack: Long,
          uncheckedBorder: Long, composer: Composer, changed: Int): androidx.compose.material3.SwitchColors =
        @Suppress("UNCHECKED_CAST") (switchColors as Function8<Long, Long, Long, Long, Long, Long, Composer, Int,
                androidx.compose.material3.SwitchColors>).invoke(checkedThumb, checkedTrack, checkedBorder, uncheckedThumb,
            uncheckedTrack, uncheckedBorder, composer, 0)

    /**
     * Applies the same conversion to the six switch colours; SwitchDefaults.colors parameters not
     * named here, such as the icon and disabled colours, keep their library defaults.
     */
    private val switchColors: @Composable (Long, Long, Long, Long, Long, Long) -> androidx.compose.material3.SwitchColors =
        { checkedThumb, checkedTrack, checkedBorder, uncheckedThumb, uncheckedTrack, uncheckedBorder ->
            androidx.compose.material3.SwitchDefaults.colors(
                checkedThumbColor = Color(checkedThumb.toULong()), checkedTrackColor = Color(checkedTrack.toULong()),
                checkedBorderColor = Color(checkedBorder.toULong()), uncheckedThumbColor = Color(uncheckedThumb.toULong()),
                uncheckedTrackColor = Color(uncheckedTrack.toULong()), uncheckedBorderColor = Color(uncheckedBorder.toULong())
            )
        }

    /** HorizontalDivider(modifier, thickness, color); bit 1 of [default] = thickness defaulted. */
    @JvmStatic
    fun HorizontalDivider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        // DividerDefaults.Thickness is a Dp, and .value gives its Float, matching how thickness
        // arrives. For example, default = 2 ignores the thickness argument and draws the library's
        // default width. The mask changed and 0x3fe drops bit 0 and keeps the slots of modifier,
        // thickness and color.
        val dividerThickness = if (default and 2 != 0) androidx.compose.material3.DividerDefaults.Thickness.value else thickness
        (divider as ComposableLambda).invoke(modifier, dividerThickness, color, composer, changed and 0x3fe)
    }

    /**
     * Rewraps the Float as Dp and the packed Long as Color before calling the library divider.
     */
    private val divider: @Composable (Modifier, Float, Long) -> Unit = { modifier, thickness, color ->
        androidx.compose.material3.HorizontalDivider(modifier, androidx.compose.ui.unit.Dp(thickness), Color(color.toULong()))
    }
}
