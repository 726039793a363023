package app.drag

/** Foundation's UpdatableAnimationState (internal there): a scroll distance animated to zero while it may change. */
interface UpdatableAnimationState {
    var value: Float

    /** Animates [value] to zero, passing each frame's step to [beforeFrame] and calling [afterFrame] after it. */
    suspend fun animateToZero(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit)
}
