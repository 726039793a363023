package app.context;

/** Kotlin's CoroutineContext. */
public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
}
