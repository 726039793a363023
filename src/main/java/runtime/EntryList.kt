package runtime

/** Keyed entries, in order. */
class EntryList(val entries: List<*>)
