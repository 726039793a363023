package app.reflect;

import app.functions.Function0;

public interface ReflectAccessor extends ReflectElement, Function0 {
    /**
     * Returns the current value, and can also be used as a zero-argument Function0.
     */
    Object get();
}
