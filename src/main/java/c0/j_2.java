package c0;

import androidx.compose.foundation.text.input.internal.CursorAnimationState;

/** Holds foundation's CursorAnimationState (an internal class, public in bytecode): the cursor's blink. */
public final class j_2 {
    public final CursorAnimationState state = new CursorAnimationState();
}
