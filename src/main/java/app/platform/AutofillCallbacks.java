package app.platform;

/** Marker for the autofill helper (Compose's Autofill); AutofillBinder declares no callbacks. */
public interface AutofillCallbacks {
}
