/*
 * Returns state.value on each invocation, so a scope that observes the read sees later changes.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

/** The magnifier's `{ targetValue }`: reads the state. */
class MagnifierTargetValueLambda(private val state: State<*>, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = state.value
}
