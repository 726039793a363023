package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

/** rememberComposableLambda(key, tracked = true, block), as compiled code calls it. */
public final class ComposableLambdaCalls {
    private ComposableLambdaCalls() {}

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
