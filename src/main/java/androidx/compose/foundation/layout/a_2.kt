package androidx.compose.foundation.layout

typealias a_2 = BoxScope
