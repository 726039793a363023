package combining

/** combine()'s array element type: a flow's latest value. */
typealias ValueSlot = Any
