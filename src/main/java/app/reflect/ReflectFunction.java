/*
 * Kotlin property that can also be invoked as a one-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface ReflectFunction extends KProperty<Object>, Function1<Object, Object> {
}
