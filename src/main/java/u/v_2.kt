package u

/** detectDragGestures' `shouldAwaitTouchSlop = { true }`. */
object v_2 {
    @JvmField val e: () -> Boolean = { true }
}
