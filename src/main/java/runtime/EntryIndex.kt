package runtime

import collection.OpenHashMap

/** Entries indexed by their (joined) key. */
class EntryIndex(val map: OpenHashMap)
