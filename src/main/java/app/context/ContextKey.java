package app.context;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's CoroutineContext.Key. */
public interface ContextKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
