package app.reflect;

import app.functions.Function1;

/**
 * A reflected element that can also be invoked as a one-argument Function1.
 */
public interface ReflectFunction extends ReflectElement, Function1 {
}
