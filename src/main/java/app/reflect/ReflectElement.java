package app.reflect;

/** kotlin.reflect.KProperty. */
public interface ReflectElement extends kotlin.reflect.KProperty<Object> {
}
