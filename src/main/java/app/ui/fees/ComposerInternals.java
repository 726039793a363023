/*
 * Resolves ComposerImpl, ChangeList and ComposerChangeListWriter members once, in static
 * initialisers. It exposes them as static helpers that take the composer or an untyped reader,
 * writer, change list or operations object. Internal members are called directly, and private
 * fields and methods go through reflection with setAccessible. A lookup that fails throws
 * IllegalStateException during class initialisation, so a missing member surfaces on the first use
 * of any helper. ComposerRefs gives typed wrappers over the untyped objects these helpers return.
 */
package app.ui.fees;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;
import androidx.compose.runtime.changelist.Operation;
import androidx.compose.runtime.changelist.Operations;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The ComposerImpl members that the inlined ReusableContentHost (ComposeLambda kind 14) reads: internal ones
 * directly, private ones by reflection.
 */
final class ComposerInternals {
    private ComposerInternals() {}

    /**
     * NoSuchFieldException is wrapped in an unchecked exception so the static initialisers below
     * need no try block.
     */
    private static Field field(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Matches the exact name or the name followed by a hyphen and any suffix, so a lookup for
     * start also finds a method named start-abc. The parameter count separates overloads, and the
     * first match in getDeclaredMethods order wins.
     */
    private static Method method(Class<?> owner, String prefix, int arity) {
        for (Method m : owner.getDeclaredMethods()) {
            if ((m.getName().equals(prefix) || m.getName().startsWith(prefix + "-")) && m.getParameterCount() == arity) {
                m.setAccessible(true);
                return m;
            }
        }
        throw new IllegalStateException("no " + prefix + " in " + owner);
    }

    /**
     * Resolved when the class loads; every later get or set reuses the same accessible Field.
     */
    private static final Field REUSING_GROUP = field(ComposerImpl.class, "reusingGroup");
    private static final Field REUSING = field(ComposerImpl.class, "reusing");
    private static final Field GROUP_NODE_COUNT = field(ComposerImpl.class, "groupNodeCount");
    private static final Field INVALIDATIONS = field(ComposerImpl.class, "invalidations");
    private static final Field CHANGE_LIST_WRITER = field(ComposerImpl.class, "changeListWriter");
    private static final Field OPERATIONS = field(ChangeList.class, "operations");
    /**
     * An arity of 4 picks the start taking key, object key, kind and data among methods sharing
     * that name.
     */
    private static final Method START = method(ComposerImpl.class, "start", 4);
    private static final Method SKIP_READER_TO_GROUP_END = method(ComposerImpl.class, "skipReaderToGroupEnd", 0);
    private static final Method REALIZE_OPERATION_LOCATION =
        method(ComposerChangeListWriter.class, "realizeOperationLocation", 1);

    /**
     * An exception thrown inside the target arrives as InvocationTargetException, which is a
     * ReflectiveOperationException, and is rethrown as IllegalStateException with it as the cause.
     */
    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Primitive fields come back boxed, so the callers below unbox them with casts such as
     * (Integer).
     */
    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Field.set unboxes the value for int and boolean fields. A wrong box type raises
     * IllegalArgumentException, which passes through uncaught.
     */
    private static void set(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getReader$runtime_release is the internal reader getter as Java sees it. The returned reader
     * is kept untyped and passed to the SlotReader helpers below.
     */
    static Object reader(Composer c) { return ((ComposerImpl) c).getReader$runtime_release(); }
    static int groupKey(Object reader) { return ((SlotReader) reader).getGroupKey(); }
    static Object groupAux(Object reader) { return ((SlotReader) reader).getGroupAux(); }
    static int currentGroup(Object reader) { return ((SlotReader) reader).getCurrentGroup(); }
    static int currentEnd(Object reader) { return ((SlotReader) reader).getCurrentEnd(); }
    static int parent(Object reader) { return ((SlotReader) reader).getParent(); }
    static void readerSkipToGroupEnd(Object reader) { ((SlotReader) reader).skipToGroupEnd(); }

    static int reusingGroup(Composer c) { return (Integer) get(REUSING_GROUP, c); }
    static void setReusingGroup(Composer c, int value) { set(REUSING_GROUP, c, value); }
    static boolean reusing(Composer c) { return (Boolean) get(REUSING, c); }
    static void setReusing(Composer c, boolean value) { set(REUSING, c, value); }
    static int groupNodeCount(Composer c) { return (Integer) get(GROUP_NODE_COUNT, c); }
    /**
     * Returns the composer's own list object, so callers see later changes to it.
     */
    static List<?> invalidations(Composer c) { return (List<?>) get(INVALIDATIONS, c); }

    /** ComposerImpl's private start(key, objectKey, kind: GroupKind, data). */
    static void start(Composer c, int key, Object objectKey, int kind, Object data) {
        invoke(START, c, key, objectKey, kind, data);
    }

    static void skipReaderToGroupEnd(Composer c) { invoke(SKIP_READER_TO_GROUP_END, c); }

    static Object changeListWriter(Composer c) { return get(CHANGE_LIST_WRITER, c); }
    /**
     * forParent is passed unchanged to the writer's private method.
     */
    static void realizeOperationLocation(Object writer, boolean forParent) { invoke(REALIZE_OPERATION_LOCATION, writer, forParent); }
    static Object changeList(Object writer) { return ((ComposerChangeListWriter) writer).getChangeList(); }
    /**
     * Following writer, then change list, then operations reaches the Operations buffer that push
     * appends to.
     */
    static Object operations(Object changeList) { return get(OPERATIONS, changeList); }
    static void push(Object operations, Object operation) { ((Operations) operations).push((Operation) operation); }
}
