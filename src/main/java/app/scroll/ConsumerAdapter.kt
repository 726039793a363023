/*
 * Adapts an ItemList into a serializable one-argument function that adds each received candidate
 * to the list; equality and hashing follow the wrapped list.
 */
package app.scroll

import app.collection.ItemList
import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Function that adds each [ScrollCaptureCandidate] it receives to an [ItemList].
 */
class ConsumerAdapter(val consumer: ItemList) :
    Function1<ScrollCaptureCandidate, Unit>,
    FunctionBase<Unit>,
    Serializable {

    override fun invoke(candidate: ScrollCaptureCandidate) {
        consumer.add(candidate)
    }

    override val arity: Int get() = 1

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ConsumerAdapter -> consumer == other.consumer
        else -> false
    }

    /**
     * Only the list's hash varies here; the other terms are fixed, so adapters that are equal by
     * list also hash equally.
     */
    override fun hashCode(): Int =
        ((((((consumer.hashCode() * 31 + ItemList::class.java.hashCode()) * 31 + 96417) * 31 +
            1636195860) * 31 + 1237) * 31 + 1) * 31 + 4)

    override fun toString(): String = Reflection.renderLambdaToString(this)
}
