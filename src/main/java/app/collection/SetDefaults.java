package app.collection;

/** androidx.collection's default scatter capacity. */
public final class SetDefaults {
    public static final int DEFAULT_CAPACITY = androidx.collection.ScatterMapKt.DefaultScatterCapacity;

    private SetDefaults() {
    }
}
