package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * [NavigationBarItem] = RowScope.NavigationBarItem (material3 1.3.2), compiled form without the trailing
 * `interactionSource = null` and the constant `$default` mask. modifier/enabled/alwaysShowLabel arrive as the
 * placeholders (null/false) that compiled code passes for defaulted parameters, so they are NOT forwarded.
 */
object NavigationBarItemCalls {
    /** NavigationBarHeight and NavigationBarItemHorizontalPadding (Dp as Float). */
    @JvmField val NavigationBarHeight: Float = NavigationBarCalls.height()
    @JvmField val NavigationBarItemHorizontalPadding: Float = NavigationBarCalls.itemHorizontalPadding()

    /** The private NavigationBarItemLayout(indicatorRipple, indicator, icon, label, alwaysShowLabel, animationProgress). */
    @JvmStatic
    fun NavigationBarItemLayout(
        indicatorRipple: Any, indicator: Any, icon: Any, label: ((Any?, Any?) -> Any?)?, alwaysShowLabel: Boolean,
        animationProgress: () -> Any?, composer: Composer, changed: Int
    ) = NavigationBarCalls.itemLayout(indicatorRipple, indicator, icon, label, alwaysShowLabel, animationProgress, composer, changed)

    @JvmStatic
    fun NavigationBarItem(
        rowScope: RowScope, selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit,
        modifier: Modifier?, enabled: Boolean, label: @Composable () -> Unit, alwaysShowLabel: Boolean,
        colors: NavigationBarItemColors, composer: Composer, changed: Int
    ) {
        // not `item as Function11<...>`: Kotlin's function-type cast sees a ComposableLambdaImpl as arity 2
        (item as ComposableLambda)
            .invoke(rowScope, selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors, composer, changed)
    }

    // Same parameter slots as NavigationBarItem, so the caller's $changed bits line up and can be forwarded.
    private val item: @Composable RowScope.(Boolean, () -> Unit, @Composable () -> Unit, Modifier?, Boolean,
            @Composable () -> Unit, Boolean, NavigationBarItemColors) -> Unit =
        { selected, onClick, icon, _, _, label, _, colors ->
            NavigationBarItem(selected = selected, onClick = onClick, icon = icon, label = label, colors = colors)
        }
}
