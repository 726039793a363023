package app.reflect;

/** The constants of kotlin.reflect.KVisibility. */
public enum ReflectVisibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
