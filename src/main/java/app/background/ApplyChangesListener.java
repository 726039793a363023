package app.background;

/** The owner's "run this after applying changes" hook, a (() -> Unit) -> Unit. */
public interface ApplyChangesListener extends kotlin.jvm.functions.Function1<Object, Object> {
}
