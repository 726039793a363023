package androidx.concurrent.futures

/** CallbackToFutureAdapter.Completer's state (its fields are package-private): tag, future, cancellation future. */
class CompleterState(@JvmField var a: Any?, @JvmField var b: Future?, @JvmField var c: ResolvableFuture<Void>?) {
    @JvmField var d: Boolean = false

    /** The completer's SafeFuture: [f] is the future the caller holds. */
    class Future(@JvmField val f: ResolvableFuture<Any?>)

    fun a(value: Any?): Boolean {
        d = true
        return b?.f?.set(value) ?: false
    }

    fun b(error: Throwable): Boolean {
        d = true
        return b?.f?.setException(error) ?: false
    }
}
