package app.reflect;

/** kotlin.reflect.KAnnotatedElement. */
public interface ReflectAnnotated extends kotlin.reflect.KAnnotatedElement {
}
