package n0;

/** Compose runtime change-list operations (internal): c = Operation.DeactivateCurrentGroup. */
public final class f {
    private f() {}

    public static final Object c = androidx.compose.runtime.changelist.Operation.DeactivateCurrentGroup.INSTANCE;
}
