package u

import androidx.compose.runtime.MutableState

/** DefaultScrollableState's scroll-in-progress flag [d]. */
interface m_2 {
    val d: MutableState<Boolean>
}
