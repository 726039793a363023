package u

import androidx.compose.ui.geometry.Offset

/** detectDragGestures' default `onDragStart = { }` (read, then replaced by the caller's). */
object z_2 {
    @JvmField val a: (Offset) -> Unit = { _ -> }
}
