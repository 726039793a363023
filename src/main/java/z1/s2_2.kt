package z1

/** WindowInfoImpl is internal; its callers only read the WindowInfo API. */
typealias s2_2 = androidx.compose.ui.platform.WindowInfo
