package app.runtime;

/** Compose's MutableState. */
public interface StateHolder extends androidx.compose.runtime.MutableState<Object> {
}
