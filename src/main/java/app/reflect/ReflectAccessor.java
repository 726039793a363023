/*
 * Combines a Kotlin property view with a no-argument function returning its value.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface ReflectAccessor extends KProperty<Object>, Function0<Object> {
    Object get();
}
