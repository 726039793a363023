package app.errors;

/** Builds Kotlin's KotlinNothingValueException (internal to Kotlin callers). */
final class NothingValue {
    private NothingValue() {
    }

    static RuntimeException exception() {
        return new kotlin.KotlinNothingValueException();
    }
}
