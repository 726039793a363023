/*
 * Exposes the material shapes composition local and resolves a shape token against the Shapes
 * value currently provided in composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

/** LocalShapes, and ShapeKeyTokens.value read in composition. */
object ThemeShapes {
    @JvmField val localShapes: androidx.compose.runtime.CompositionLocal<*> = MaterialLocals.shapes

    /**
     * Reads the local through the composer, and the cast fails if the provided value is not
     * Shapes.
     */
    @JvmStatic
    fun shapeOf(token: Int, composer: Composer): Shape = MaterialLocals.shapeOf(composer.consume(localShapes) as Shapes, token)
}
