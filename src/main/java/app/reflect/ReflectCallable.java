/*
 * Describes a Kotlin callable element: calls by positional or named arguments, its parameters,
 * return and type parameters, visibility and modifiers.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public interface ReflectCallable extends KAnnotatedElement {

    Object call(Object... args);


    Object callBy(Map args);


    List getParameters();


    KType getReturnType();


    List getTypeParameters();


    KVisibility getVisibility();


    boolean isAbstract();


    boolean isFinal();


    boolean isOpen();
}
