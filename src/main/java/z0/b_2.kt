package z0

import androidx.compose.ui.Alignment

/** Alignment.Companion constants as R8 named them. */
object b_2 {
    @JvmField val e: Alignment = Alignment.TopStart
    @JvmField val o: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val q: Alignment.Horizontal = Alignment.Start
}
