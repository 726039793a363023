package geometry

import androidx.compose.ui.geometry.Size

/** A packed Size (width, height as float bits). */
class Extent(val packed: Long) {
    companion object {
        @JvmStatic
        fun isEmpty(packed: Long): Boolean =
            Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())).isEmpty()
    }
}
