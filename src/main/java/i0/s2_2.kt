package i0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Merged material3 statics: Button and TextButton (R8-reduced compiled forms), NavigationBarItemDefaults.colors. */
object s2_2 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, content); [default] = the library's bits. */
    @JvmStatic
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?, border: androidx.compose.foundation.BorderStroke?,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int
    ) = ButtonCalls.button(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, default)

    /** TextButton(onClick, content): R8 dropped the constant `$default`, so the null/false placeholders all mean "default". */
    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?, content: ComposableLambda, composer: Composer, changed: Int
    ) = ButtonCalls.textButton(onClick, content, composer, changed)

    /** NavigationBarItemDefaults.colors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText). */
    @JvmStatic
    fun h(selectedIcon: Long, selectedText: Long, indicator: Long, unselectedIcon: Long, unselectedText: Long,
          composer: Composer): NavigationBarItemColors =
        @Suppress("UNCHECKED_CAST") (navColors as Function7<Long, Long, Long, Long, Long, Composer, Int,
                NavigationBarItemColors>).invoke(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText, composer, 0)

    private val navColors: @Composable (Long, Long, Long, Long, Long) -> NavigationBarItemColors = { a, b, c, d, e ->
        NavigationBarItemDefaults.colors(
            selectedIconColor = Color(a.toULong()), selectedTextColor = Color(b.toULong()),
            indicatorColor = Color(c.toULong()), unselectedIconColor = Color(d.toULong()),
            unselectedTextColor = Color(e.toULong())
        )
    }
}
