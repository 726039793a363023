package app.reflect;

/** kotlin.reflect.KType. */
public interface ReflectType extends kotlin.reflect.KType {
}
