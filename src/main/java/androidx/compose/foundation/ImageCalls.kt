package androidx.compose.foundation

/** foundation Image(painter) in compiled form. */
object ImageCalls {
    /** foundation Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter), reduced. */
    @JvmStatic
    fun Image(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?,
        modifier: androidx.compose.ui.Modifier?, alignment: androidx.compose.ui.Alignment?,
        contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = ImageJavaCall.image(painter, contentDescription, modifier, alignment, contentScale, alpha, composer, changed)
}
