package app.background

import kotlin.jvm.internal.Lambda

// Composed modifier that draws behind the content with a color read from a composition local.
class ThemedDrawModifier(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p3 is cast to Number only as a type check; its value is unused.
        val modifier = p1 as z0.q_2
        val composer = p2 as m0.p_2
        (p3 as Number).toInt()
        composer.R(-2126899193)
        val color = (composer.l(e0.q0_2.a) as e0.p0_2).a
        // The draw lambda is rebuilt only when the color read from the composition local changes.
        val colorChanged = composer.f(color)
        var drawSlot = composer.H()
        if (colorChanged || drawSlot === m0.l_2.a) {
            drawSlot = ColorDrawLambda(color, 0)
            composer.a0(drawSlot)
        }
        val onDraw = drawSlot as Function1<Any?, Any?>
        // The draw step is appended to the incoming modifier, so earlier modifiers stay in place.
        val result = modifier.c(androidx.compose.ui.draw.a_2.b(z0.n_2.a, onDraw))
        composer.q(false)
        return result
    }

    companion object {
        @JvmField
        val INSTANCE = ThemedDrawModifier(3)
    }
}
