package app.hash;

/** Hash step shared by generated hashCode methods. */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(int a, int b, int multiplier) {
        return (a + b) * multiplier;
    }
}
