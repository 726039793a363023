/*
 * Exposes the DeactivateCurrentGroup change-list operation singleton as a static Object field.
 */
package androidx.compose.runtime.changelist;

/** Compose runtime change-list operations (internal): Operation.DeactivateCurrentGroup. */
public final class OperationInstances {
    private OperationInstances() {}

    public static final Object DeactivateCurrentGroup = androidx.compose.runtime.changelist.Operation.DeactivateCurrentGroup.INSTANCE;
}
