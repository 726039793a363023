package app.functions;

/** kotlin.jvm.functions.Function1 for Java callers. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
