package app.focus;

import app.functions.Function1;

/** The search callback of FocusRequester.requestFocus: asks the found target to take focus. */
public final class FocusRequestCallback implements Function1 {
    public static final FocusRequestCallback INSTANCE = new FocusRequestCallback();

    @Override
    public Object invoke(Object target) {
        return ((FocusableNode) target).requestFocus();
    }
}
