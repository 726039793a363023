/*
 * Composable content for the status area, chosen by kind and driven by a single State. Kind 0
 * draws a refresh icon rotated by the state's number through a remembered AlphaLambda. Kind 1
 * draws the onion image, fully opaque only when the state is CONNECTED. Kind 2 writes a Tor status
 * line, and any other kind wraps a kind-2 instance in a padded Surface with medium shape. The
 * state must hold a Number for kind 0 and a ConnectionState for every other kind, because each
 * branch casts it.
 */
package app.ui.fees

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathBuilder
import app.connection.ConnectionState
import app.ui.theme.AppColors
import com.example.mempal.R
import androidx.compose.material3.ThemeShapes
import androidx.compose.material3.SurfaceCalls
import androidx.compose.material3.TextCalls
import androidx.compose.material3.ThemeTypography
import androidx.compose.foundation.layout.PaddingCalls
import androidx.compose.foundation.layout.SizeCalls
import androidx.compose.ui.graphics.GraphicsLayerCalls
import androidx.compose.ui.graphics.solidColorOf
import androidx.compose.material3.IconCalls
import androidx.compose.ui.graphics.vector.PackedImageVectorBuilder
import androidx.compose.foundation.ImageCalls
import androidx.compose.runtime.internal.ComposableLambdaCalls
import androidx.compose.material.icons.filled.IconCaches

class StatusContentLambda(
    val state: State<*>,
    val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        // Nothing changed and the composer may skip this group
        if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The plain Modifier companion is the base for each branch's size or padding chain.
        val modifier = Modifier
        // Kinds other than 0 to 2 draw a Surface whose content is a remembered
        // StatusContentLambda(state, 2), so the same state drives the nested status text; the key
        // passed to rememberComposableLambda must stay stable for that lambda to be remembered
        // across recompositions.
        when (kind) {
            0 -> {
                // The vector is built only on first use and stored in IconCaches.refresh. Later calls reuse
                // that instance.
                var refreshIcon = IconCaches.refresh
                if (refreshIcon == null) {
                    val builder = PackedImageVectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = DefaultFillType
                    val fill = solidColorOf(Color.packedBlack)
                    val path = PathBuilder()
                    // Outline of a circular arrow with its head at the upper right, closed into a
                    // single shape that is filled with the solid black set above.
                    path.moveTo(17.65f, 6.35f)
                    path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                    path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                    path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
                    path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                    path.horizontalLineToRelative(-2.08f)
                    path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                    path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                    path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                    path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                    path.lineTo(13.0f, 11.0f)
                    path.horizontalLineToRelative(7.0f)
                    path.verticalLineTo(4.0f)
                    path.lineToRelative(-2.35f, 2.35f)
                    path.close()
                    PackedImageVectorBuilder.addPath(builder, path.nodes, fill)
                    refreshIcon = builder.build()
                    IconCaches.refresh = refreshIcon
                }
                val tint = AppColors.accentColor
                // The refresh icon is sized at 20, smaller than the 24 used for the onion image.
                val iconModifier = SizeCalls.size(modifier, 20f)
                // A new AlphaLambda is created only when composer.changed(state) is true or rememberedValue()
                // returns Composer.Empty. Otherwise the stored block is reused.
                composer.startReplaceGroup(-1987927305)
                // changed(state) compares against the object recorded in the previous composition,
                // so only a different State instance forces a new block; a new value alone does
                // not, because AlphaLambda reads state.value itself whenever the layer runs.
                val stateChanged = composer.changed(state)
                var layerBlock = composer.rememberedValue()
                if (stateChanged || layerBlock == Composer.Empty) {
                    layerBlock = AlphaLambda(state, 0)
                    composer.updateRememberedValue(layerBlock)
                }
                // AlphaLambda kind 0 writes the value to rotationZ, so the state's number acts as
                // a rotation in degrees.
                val layer = layerBlock as (GraphicsLayerScope) -> Unit
                // Closes the group opened by startReplaceGroup; the start and end calls must pair
                // up on this path.
                composer.end(false)
                IconCalls.Icon(refreshIcon, "Refresh fee rates", iconModifier.graphicsLayer(layer), tint, composer, 3120, 0)
            }
            1 -> {
                val painter = MergedStatics.painterResource(R.drawable.ic_onion, composer)
                val iconModifier = SizeCalls.size(modifier, 24f)
                // Only CONNECTED gives full opacity; CONNECTING and every other state dim the
                // image to 0.5.
                val iconAlpha = when (state.value as ConnectionState) {
                    ConnectionState.CONNECTED -> 1.0f
                    else -> 0.5f
                }
                ImageCalls.Image(
                    painter,
                    "Tor Status",
                    GraphicsLayerCalls.graphicsLayerDefault(iconModifier, 0.0f, iconAlpha, 0.0f, 0.0f, 0L, null, false, 131067),
                    null,
                    null,
                    0.0f,
                    composer,
                    56
                )
            }
            2 -> {
                // state.value is read during composition, so this text recomposes whenever the
                // state changes.
                val text = when (state.value as ConnectionState) {
                    ConnectionState.CONNECTING -> "Tor Connecting..."
                    ConnectionState.CONNECTED -> "Tor Connected"
                    else -> "Tor Disconnected"
                }
                // The text style comes from the theme's composition local, while the colour is
                // fixed to white.
                val textStyle = (composer.consumeLocal(ThemeTypography.localTypography) as Typography).bodyLarge
                TextCalls.Text(text, PaddingCalls.padding(modifier, 12f), Color.packedWhite, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 432, 0, 65528)
            }
            else -> SurfaceCalls.Surface(
                PaddingCalls.padding(modifier, 8f),
                (composer.consumeLocal(ThemeShapes.localShapes) as Shapes).medium,
                AppColors.surfaceColor,
                0L,
                4f,
                0.0f,
                ComposableLambdaCalls.rememberComposableLambda(-686447921, StatusContentLambda(state, 2), composer),
                composer,
                12607878,
                104
            )
        }
    }
}
