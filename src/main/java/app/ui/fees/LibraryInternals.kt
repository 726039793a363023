/*
 * Adds extension members on library types whose needed members are internal to their module. Each
 * one forwards to a helper object: GestureCalls, SubcomposeLayoutCalls, ContextMenuCalls or
 * PopupCalls. The file also computes Offset's packed Long from x and y.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

// Members of library types that are internal to their module (used by the LIB branches).
package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.SendChannel
import androidx.compose.ui.layout.SubcomposeLayoutCalls
import androidx.compose.foundation.contextmenu.ContextMenuCalls
import androidx.compose.foundation.gestures.GestureCalls
import androidx.compose.ui.window.PopupCalls

/**
 * The helper returns an untyped value, and the unchecked cast keeps a null result null.
 */
@Suppress("UNCHECKED_CAST")
val androidx.compose.foundation.gestures.DragGestureNodeType.channel: SendChannel<Any?>? get() = GestureCalls.channel(this) as SendChannel<Any?>?
@Suppress("UNCHECKED_CAST")
val androidx.compose.ui.layout.SubcompositionNodeState.activeState: MutableState<Boolean> get() = SubcomposeLayoutCalls.activeState(this) as MutableState<Boolean>
/**
 * Passes the scope, colours, composer and change mask to the helper unchanged.
 */
fun androidx.compose.foundation.contextmenu.ContextMenuScopeType.content(colors: Any, composer: Composer, changed: Int) = ContextMenuCalls.content(this, colors, composer, changed)
val androidx.compose.ui.window.PopupLayoutType.canCalculatePosition: Boolean get() = PopupCalls.canCalculatePosition(this)
/** Offset.packedValue: x's float bits high, y's low. */
val androidx.compose.ui.geometry.Offset.packed: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
