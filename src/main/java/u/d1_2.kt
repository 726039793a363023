package u

import androidx.compose.foundation.gestures.ScrollScope

/** ScrollingLogic: the outer scroll scope of the running scroll ([h]) and its nested scroll scope ([i]). */
interface d1_2 {
    var h: ScrollScope?
    val i: b1_2
}
