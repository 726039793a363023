package app.hash;

/** R8's outlined step of a data-class hashCode: (a + b) * c. */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(int a, int b, int c) {
        return (a + b) * c;
    }
}
