package androidx.compose.foundation.text.input.internal;

/** Holds foundation's CursorAnimationState (an internal class, public in bytecode): the cursor's blink. */
public final class CursorAnimationHolder {
    public final CursorAnimationState state = new CursorAnimationState();
}
