package app.observable;

/** Marker type of ConstantsHolder; it declares no members. */
public interface ObservableSource {
}
