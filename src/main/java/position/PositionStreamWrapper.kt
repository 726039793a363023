package position

/** A view and the coroutine scope its input runs in. */
class PositionStreamWrapper(val view: Any, val scope: Any)
