package app.background

import kotlin.jvm.internal.Lambda

class ScreenContentLambda22(
    val content: z0.q_2,
    val anchor: h2.f?,
    val onChange: ((Any?) -> Any?)?,
    val enabled: Boolean,
    val extras: Map<*, *>,
    val style: h2.i0_2,
    val mode: Int,
    val visible: Boolean,
    val width: Int,
    val height: Int,
    val padding: m2.d_2,
    val onClick: ((Any?) -> Any?)?,
    val changed: Int,
    val changed1: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m0.p_2
        (p2 as Number).toInt()
        // Only the first changed mask gets its lowest bit set, and changed1 goes through N as is.
        // The second argument is cast to Number and otherwise ignored.
        ScreenContent(
            content,
            anchor,
            onChange,
            enabled,
            extras,
            style,
            mode,
            visible,
            width,
            height,
            padding,
            onClick,
            composer,
            m0.d_2.N(changed or 1),
            m0.d_2.N(changed1),
        )
        return Unit
    }
}
