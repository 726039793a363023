package i0

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 ButtonKt: Button and TextButton in their R8-reduced compiled forms. */
object s2_2 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, content); [default] = the library's bits. */
    @JvmStatic
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?, border: androidx.compose.foundation.BorderStroke?,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int
    ) = ButtonCalls.button(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, default)

    /** TextButton(onClick, content): R8 dropped the constant `$default`, so the null/false placeholders all mean "default". */
    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?, content: ComposableLambda, composer: Composer, changed: Int
    ) = ButtonCalls.textButton(onClick, content, composer, changed)
}
