package app.focus;

/** The focus properties of a focus target; canFocus is true unless a node turns it off. */
public final class FocusProperties {
    public boolean canFocus = true;

    public void setCanFocus(boolean canFocus) {
        this.canFocus = canFocus;
    }
}
