package app.ui.fees

/** The parent rectangle a bring-into-view request asks its parent to show (null when unknown). */
typealias EffectTarget = () -> androidx.compose.ui.geometry.Rect?
