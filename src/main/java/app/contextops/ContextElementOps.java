/*
 * Static helper that runs the element's default key lookup and casts the result back to
 * ContextElement for Java callers.
 */
package app.contextops;

import app.context.ContextElement;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext.Element's default get, returned as a ContextElement. */
public final class ContextElementOps {
    private ContextElementOps() {
    }

    @SuppressWarnings("unchecked")
    public static ContextElement get(ContextElement element, CoroutineContext.Key key) {
        return (ContextElement) CoroutineContext.Element.DefaultImpls.get(element, key);
    }
}
