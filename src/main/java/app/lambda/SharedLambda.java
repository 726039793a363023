package app.lambda;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument method (Kotlin's FunctionReferenceImpl); variant is the
 * merged-lambda tag the reference was built with.
 */
public final class SharedLambda extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public SharedLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    /** Calls the named method on the bound receiver. */
    @Override
    public Object invoke() {
        Object receiver = getBoundReceiver();
        try {
            java.lang.reflect.Method method = receiver.getClass().getDeclaredMethod(getName());
            method.setAccessible(true);
            method.invoke(receiver);
            return kotlin.Unit.INSTANCE;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
