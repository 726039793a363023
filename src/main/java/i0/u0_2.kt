package i0

/** ExposedDropdownMenuBox's onExpandedChange toggle, as the anchor's gesture calls it. */
typealias u0_2 = () -> Unit
