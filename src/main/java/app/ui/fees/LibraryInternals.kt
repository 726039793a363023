@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

// Members of library types that are internal to their module (used by the LIB branches).
package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.SendChannel

@Suppress("UNCHECKED_CAST")
val u.w0_2.channel: SendChannel<Any?>? get() = u.GestureCalls.channel(this) as SendChannel<Any?>?
@Suppress("UNCHECKED_CAST")
val w1.t_2.activeState: MutableState<Boolean> get() = w1.r0_2.activeState(this) as MutableState<Boolean>
fun t.e_2.content(colors: Any, composer: Composer, changed: Int) = t.ContextMenuCalls.content(this, colors, composer, changed)
val w2.u_2.canCalculatePosition: Boolean get() = w2.PopupCalls.canCalculatePosition(this)
/** Offset.packedValue: x's float bits high, y's low. */
val androidx.compose.ui.geometry.Offset.packed: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
