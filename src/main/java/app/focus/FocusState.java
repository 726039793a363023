package app.focus;

/** Compose's FocusState. */
public interface FocusState extends androidx.compose.ui.focus.FocusState {
}
