package app.focus;

/** Compose's FocusPropertiesScope. */
public interface FocusPropertiesConfig extends androidx.compose.ui.focus.FocusPropertiesScope {
}
