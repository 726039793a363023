/*
 * Draws a material3 Icon from packed arguments. Icon resolves the defaulted modifier and tint,
 * then runs a private composable lambda that supplies the content colour when tint is missing.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon(imageVector, contentDescription, modifier, tint). */
object IconCalls {
    /**
     * Value 4 (bit 2) replaces modifier with Modifier, and value 8 (bit 3) turns the tint to null.
     * The mask changed and 0x3ff keeps bit 0 and the three-bit slots of icon, description and
     * modifier, clearing the slot for tint.
     */
    @JvmStatic
    fun Icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        (iconLambda as ComposableLambda).invoke(
            icon, description, if (default and 4 != 0) Modifier else modifier!!,
            if (default and 8 != 0) null else Color(tint.toULong()), composer, changed and 0x3ff
        )
    }

    private val iconLambda: @Composable (ImageVector, String?, Modifier, Color?) -> Unit = { icon, description, modifier, tint ->
        Icon(icon, description, modifier, tint ?: LocalContentColor.current)
    }
}
