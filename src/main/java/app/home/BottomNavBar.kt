package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import app.background.SettingsLambda

/**
 * The main screen's bottom bar: SettingsLambda's four-item branch (any kind outside 0..7) as the NavigationBar
 * content, hosted as compiled code hosts a lambda (rememberComposableLambda), so it gets its own restart group.
 */
@Composable
fun BottomNavBar(selectedTab: MutableIntState) {
    val items = remember(selectedTab) { SettingsLambda(8, selectedTab) }
    val content = rememberComposableLambda(0x4e4156, true, items)
    @Suppress("UNCHECKED_CAST")
    NavigationBar(content = erased<@Composable RowScope.() -> Unit>(content))
}

/** An erased cast: `as @Composable RowScope.() -> Unit` would check the arity and throw on a ComposableLambdaImpl. */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any?): T = value as T
