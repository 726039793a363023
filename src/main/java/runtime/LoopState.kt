package runtime

/** A recompose loop's states, in order (the Recomposer's State). */
enum class LoopState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
