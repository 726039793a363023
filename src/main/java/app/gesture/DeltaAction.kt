package app.gesture

/** A scroll-by action: scrolls by the given delta and returns the amount consumed. */
typealias DeltaAction = suspend (Float) -> Float
