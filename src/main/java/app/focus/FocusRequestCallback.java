package app.focus;

import kotlin.jvm.functions.Function1;

/** The search callback of FocusRequester.requestFocus: asks the found target to take focus. */
public final class FocusRequestCallback implements Function1<Object, Object> {
    public static final FocusRequestCallback INSTANCE = new FocusRequestCallback();

    @Override
    public Object invoke(Object target) {
        return ((FocusableNode) target).requestFocus();
    }
}
