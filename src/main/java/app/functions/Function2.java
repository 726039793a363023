package app.functions;

/** kotlin.jvm.functions.Function2 for Java callers. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
