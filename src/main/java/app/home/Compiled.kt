package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * An erased cast: lets a ComposableLambda or a merged lambda class pass for the function type a host needs
 * (Kotlin's checked function-type cast reads a ComposableLambdaImpl as arity 2).
 */
@Suppress("UNCHECKED_CAST")
fun <T> unsafeCast(value: Any?): T = value as T

/** Runs [body] in a restart group that recomposes through [restart], as compiled composables do. */
inline fun restartGroup(composer: Composer, key: Int, noinline restart: (Composer, Int) -> Unit, body: (Composer) -> Unit) {
    val c = composer.startRestartGroup(key)
    body(c)
    c.endRestartGroup()?.updateScope(restart)
}

/** Hosts a merged `(Composer, Int)` lambda class in its own restart group, as compiled code does. */
@Composable
fun Hosted(block: Any) = unsafeCast<@Composable () -> Unit>(rememberComposableLambda(block.javaClass.hashCode(), true, block))()
