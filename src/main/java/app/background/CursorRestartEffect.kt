/*
 * Runs the cursor blink restart as a suspending effect body; the body lasts exactly as long as
 * snapToVisibleAndAnimate does.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.background

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.foundation.text.input.internal.CursorAnimationHolder

/** The cursor's LaunchedEffect(text, selection): show the cursor and restart its blink. */
class CursorRestartEffect(
    private val animation: CursorAnimationHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animation.state.snapToVisibleAndAnimate()
    }
}
