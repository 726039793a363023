package app.ui.fees

import kotlin.jvm.internal.Lambda

/** Vertical offset: the animated value while [animate] is set, otherwise [fixedOffset]. */
class ConditionalOffset(
    val animate: Boolean,
    val fixedOffset: Float,
    val animatedOffset: m0.d1_2
) : Lambda<t2.h_2>(1), (t2.b_2) -> t2.h_2 {
    override fun invoke(density: t2.b_2): t2.h_2 {
        // The first component is always 0. animatedOffset is read only while animate is set, so
        // fixedOffset applies otherwise.
        val offset = m4.v_2.h(0, w5.a_2.P(if (animate) animatedOffset.g() else fixedOffset))
        return t2.h_2(offset)
    }
}
