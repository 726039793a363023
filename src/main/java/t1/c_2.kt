package t1

typealias c_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
