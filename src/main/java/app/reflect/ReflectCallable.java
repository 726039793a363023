package app.reflect;

import java.util.List;
import java.util.Map;

public interface ReflectCallable extends ReflectAnnotated {

    /**
     * Invokes with positional arguments, while callBy takes the same arguments keyed in a map.
     */
    Object call(Object... args);


    Object callBy(Map args);


    List getParameters();


    ReflectType getReturnType();


    List getTypeParameters();


    ReflectVisibility getVisibility();


    boolean isAbstract();


    boolean isFinal();


    boolean isOpen();
}
