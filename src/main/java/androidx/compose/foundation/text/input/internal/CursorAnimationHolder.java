package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.CursorAnimationState;

/** Holds foundation's CursorAnimationState (an internal class, public in bytecode): the cursor's blink. */
public final class CursorAnimationHolder {
    public final CursorAnimationState state = new CursorAnimationState();
}
