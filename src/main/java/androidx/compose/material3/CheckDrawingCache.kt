package androidx.compose.material3

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

/** Checkbox.kt's CheckDrawingCache is private there: the paths the check-mark drawing reuses. */
class CheckMarkPaths(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val pathToDraw: Path = Path()
)

typealias CheckDrawingCache = CheckMarkPaths
