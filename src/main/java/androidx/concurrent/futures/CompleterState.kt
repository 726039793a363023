package androidx.concurrent.futures

/** CallbackToFutureAdapter.Completer's state (its fields are package-private): tag, future, cancellation future. */
class CompleterState(@JvmField var tag: Any?, @JvmField var future: Future?, @JvmField var cancellationFuture: ResolvableFuture<Void>?) {
    @JvmField var attemptedSetting: Boolean = false

    /** The completer's SafeFuture: [delegate] is the future the caller holds. */
    class Future(@JvmField val delegate: ResolvableFuture<Any?>)

    fun set(value: Any?): Boolean {
        attemptedSetting = true
        return future?.delegate?.set(value) ?: false
    }

    fun setException(error: Throwable): Boolean {
        attemptedSetting = true
        return future?.delegate?.setException(error) ?: false
    }
}
