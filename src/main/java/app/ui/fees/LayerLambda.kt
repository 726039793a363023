package app.ui.fees

/** The graphics-layer block over a Float state; one class with AlphaLambda (kind 1 sets alpha). */
typealias LayerLambda = AlphaLambda
