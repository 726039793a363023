package app.errors

/** Kotlin's KotlinNothingValueException: thrown when a call typed Nothing returns. */
fun UnexpectedReturnException(): RuntimeException = NothingValue.exception()
