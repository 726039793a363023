package i0

typealias v0 = androidx.compose.material3.ExposedDropdownMenuBoxScope
