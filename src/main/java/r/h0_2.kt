package r

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

/**
 * Merged lambdas: 6 removes a bring-into-view request from its queue (on cancellation);
 * 8 scrolls a drag delta through the scrolling logic's nested scroll scope.
 */
class h0_2(private val kind: Int, private val first: Any, private val second: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> (first as x.RequestQueue).remove(second)
        else -> (second as u.d1_2).i.scrollBy(value as Offset, 1)
    }
}
