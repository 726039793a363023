package u

/** ScrollableNode.drag's forEachDelta: runs the given block for each drag delta. */
typealias e0_2 = suspend ((Any?) -> Any?) -> Unit
