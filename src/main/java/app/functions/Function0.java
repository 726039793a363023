package app.functions;

/** kotlin.jvm.functions.Function0 for Java callers. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
