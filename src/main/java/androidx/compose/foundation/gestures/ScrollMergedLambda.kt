package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

/**
 * Merged lambdas: 6 removes a bring-into-view request from its queue (on cancellation);
 * 8 scrolls a drag delta through the scrolling logic's nested scroll scope.
 */
class ScrollMergedLambda(private val kind: Int, private val first: Any, private val second: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> (first as BringIntoViewRequestQueue).remove(second)
        else -> (second as ScrollingLogicView).nestedScrollScope.scrollBy(value as Offset, 1)
    }
}
