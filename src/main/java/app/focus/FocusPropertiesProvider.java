package app.focus;

/** Compose's FocusPropertiesModifierNode: a node that sets focus properties. */
public interface FocusPropertiesProvider {
    void applyFocusProperties(FocusProperties focusProperties);
}
