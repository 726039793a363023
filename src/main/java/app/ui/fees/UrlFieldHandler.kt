/*
 * Acts as one callback type whose behaviour, and the meaning of its six captured values, depend on
 * caseIndex. Cases 0 and 1 react to a URL edit and an enable toggle, keeping the URL and flag
 * states in step with starting or stopping Tor through ConnectionManager. Case 2 draws a rounded
 * checkbox with a partly traced check mark, and the last case places measured children in a box.
 */
package app.ui.fees

import android.content.Context
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.material3.CheckDrawingCache
import androidx.compose.material3.RadiusSize
import androidx.compose.material3.StrokeWidth
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.lerp
import app.connection.ConnectionManager
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max

/**
 * Each case casts the six fields to its own types, so a caller must match the order and types its
 * caseIndex expects or invoke throws ClassCastException.
 */
class UrlFieldHandler(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?, private val sixth: Any?, private val caseIndex: Int) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val url = value as String
                val context = second as Context
                val torManager = first as ConnectionManager
                val lockState = sixth as MutableState<Boolean>
                (third as MutableState<String>).value = url
                (fourth as MutableState<Boolean>).value = isMempoolSpaceUrl(url)
                (fifth as MutableState<Boolean?>).value = null
                // lockState marks Tor as started here: typing "a.onion" starts it once, and later
                // edits still containing ".onion" leave it running.
                if (url.contains(".onion")) {
                    if (!lockState.value) {
                        lockState.value = true
                        torManager.startTor(context)
                    }
                } else if (lockState.value && url.isNotEmpty()) {
                    torManager.stopTor(context)
                    lockState.value = false
                }
            }
            // Here value is the new enabled flag, and sixth is an int state rather than the
            // Boolean lock used by case 0.
            1 -> {
                val enabled = value as Boolean
                val context = second as Context
                val torManager = first as ConnectionManager
                val urlState = third as MutableState<String>
                if (enabled && urlState.value.isNotEmpty() &&
                    !urlState.value.startsWith("http://") &&
                    !urlState.value.startsWith("https://")
                ) {
                    (fourth as MutableState<Boolean>).value = true
                } else {
                    (fifth as MutableState<Boolean?>).value = enabled
                    if (enabled) {
                        (sixth as MutableIntState).intValue = 1
                        torManager.startTor(context)
                        // After enabling, the URL therefore always contains ".onion", either kept
                        // as it was or replaced by the fixed address.
                        if (urlState.value.isEmpty() || !urlState.value.contains(".onion")) {
                            urlState.value = "http://mempoolhqx4isw62xs7abwphsq7ldayuidyx2v2oethdhhj6mlo2r6ad.onion"
                        }
                    } else {
                        // Disabling clears the URL only when it is an onion address, so a plain
                        // https URL survives the toggle.
                        torManager.stopTor(context)
                        if (urlState.value.contains(".onion")) {
                            urlState.value = ""
                        }
                    }
                }
            }
            // Draws the checkbox frame and the animated check mark
            2 -> with(value as DrawScope) {
                // Every inset and offset below derives from this whole-pixel width.
                val strokeWidthPx = floor(StrokeWidth.toPx())
                val boxColor = (first as State<Color>).value
                val borderColor = (second as State<Color>).value
                val radius = RadiusSize.toPx()
                val halfStrokeWidth = strokeWidthPx / 2.0f
                val boxStroke = Stroke(width = strokeWidthPx)
                val checkboxSize = size.minDimension
                // With equal colours a single filled square is enough; otherwise the fill is inset
                // by one stroke and a border drawn over it.
                if (boxColor == borderColor) {
                    drawRoundRect(boxColor, size = Size(checkboxSize, checkboxSize), cornerRadius = CornerRadius(radius, radius), style = Fill)
                } else {
                    // Example: checkboxSize 40 and stroke 2 give a 36x36 fill at (2,2); the radius
                    // shrinks by the stroke but never below 0.
                    val innerSize = checkboxSize - 2 * strokeWidthPx
                    val innerRadius = max(0.0f, radius - strokeWidthPx)
                    drawRoundRect(
                        boxColor,
                        topLeft = Offset(strokeWidthPx, strokeWidthPx),
                        size = Size(innerSize, innerSize),
                        cornerRadius = CornerRadius(innerRadius, innerRadius),
                        style = Fill
                    )
                    // The stroke is centred on its path, so a 38x38 outline at (1,1) with width 2
                    // covers exactly 0 to 40.
                    val borderSize = checkboxSize - strokeWidthPx
                    val borderRadius = radius - halfStrokeWidth
                    drawRoundRect(
                        borderColor,
                        topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                        size = Size(borderSize, borderSize),
                        cornerRadius = CornerRadius(borderRadius, borderRadius),
                        style = boxStroke
                    )
                }
                val checkColor = (third as State<Color>).value
                val checkFraction = (fourth as State<Float>).value
                val crossCenterGravitation = (fifth as State<Float>).value
                val drawingCache = sixth as CheckDrawingCache
                val checkStroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Square)
                val width = size.minDimension
                // With gravitation 0 the points are (0.2,0.5), (0.4,0.7), (0.8,0.3) times width,
                // forming a check mark; at 1 every y becomes 0.5 and the corner x 0.5, forming a
                // flat bar.
                val gravitatedCrossX = lerp(0.4f, 0.5f, crossCenterGravitation)
                val gravitatedCrossY = lerp(0.7f, 0.5f, crossCenterGravitation)
                val gravitatedLeftY = lerp(0.5f, 0.5f, crossCenterGravitation)
                val gravitatedRightY = lerp(0.3f, 0.5f, crossCenterGravitation)
                drawingCache.checkPath.reset()
                drawingCache.checkPath.moveTo(0.2f * width, gravitatedLeftY * width)
                drawingCache.checkPath.lineTo(gravitatedCrossX * width, gravitatedCrossY * width)
                drawingCache.checkPath.lineTo(0.8f * width, width * gravitatedRightY)
                drawingCache.pathMeasure.setPath(drawingCache.checkPath, false)
                drawingCache.pathToDraw.reset()
                // Only the first checkFraction of the path length is copied, so 0.5 draws half the
                // mark; pathToDraw was reset first so it holds just this segment.
                drawingCache.pathMeasure.getSegment(0.0f, drawingCache.pathMeasure.length * checkFraction, drawingCache.pathToDraw)
                drawPath(drawingCache.pathToDraw, checkColor, style = checkStroke)
            }
            // Places every measured child inside the box according to its alignment
            else -> with(value as Placeable.PlacementScope) {
                // placeables and measurables are parallel, so entry i of one is placed using entry
                // i of the other.
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val measureScope = third as MeasureScope
                val boxWidth = fourth as Ref.IntRef
                val boxHeight = fifth as Ref.IntRef
                val measurePolicy = sixth as BoxMeasurePolicy
                var index = 0
                for (placeable in placeables) {
                    // Every entry must be filled by now; a null one makes this cast throw.
                    placeable as Placeable
                    placeInBox(placeable, measurables[index] as Measurable, measureScope.layoutDirection, boxWidth.element, boxHeight.element, measurePolicy.alignment)
                    index++
                }
            }
        }
    }
}
