package app.contextops;

import app.context.ContextElement;
import app.context.ContextKey;
import app.context.ExecutionContext;
import app.functions.Function2;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext.Element's default fold, get, minusKey and plus. */
public final class ContextElementOps {
    private ContextElementOps() {
    }

    @SuppressWarnings("unchecked")
    public static Object fold(ContextElement element, Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(element, initial, operation);
    }

    @SuppressWarnings("unchecked")
    public static ContextElement get(ContextElement element, CoroutineContext.Key key) {
        return (ContextElement) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static ExecutionContext minusKey(ContextElement element, ContextKey key) {
        return wrap(CoroutineContext.Element.DefaultImpls.minusKey(element, key));
    }

    public static ExecutionContext plus(ContextElement element, ExecutionContext context) {
        return wrap(CoroutineContext.Element.DefaultImpls.plus(element, context));
    }

    private static ExecutionContext wrap(CoroutineContext context) {
        return context instanceof ExecutionContext ? (ExecutionContext) context : new Wrapped(context);
    }

    /** A CoroutineContext seen as an ExecutionContext. */
    private static final class Wrapped implements ExecutionContext {
        private final CoroutineContext context;

        Wrapped(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return context.get(key);
        }

        @Override
        public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return context.minusKey(key);
        }
    }
}
