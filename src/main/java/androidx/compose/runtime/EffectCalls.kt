/*
 * Lets code holding only a composer launch an effect keyed on one or two values by invoking stored
 * composable lambdas.
 */
package androidx.compose.runtime

import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.CoroutineScope

/** EffectsKt.LaunchedEffect with one or two keys. */
object EffectCalls {
    /**
     * Both overloads pass 0 as the changed flags, so nothing is marked as same or different ahead
     * of the call and the callee compares the keys itself.
     */
    @JvmStatic
    fun LaunchedEffect(key: Any?, composer: Composer, block: suspend CoroutineScope.() -> Unit) =
        (one as ComposableLambda).invoke(key, block, composer, 0)

    @JvmStatic
    fun LaunchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
        (two as ComposableLambda).invoke(key1, key2, block, composer, 0)

    private val one: @Composable (Any?, suspend CoroutineScope.() -> Unit) -> Unit = { key, block -> LaunchedEffect(key, block) }
    private val two: @Composable (Any?, Any?, suspend CoroutineScope.() -> Unit) -> Unit = { k1, k2, block -> LaunchedEffect(k1, k2, block) }
}
