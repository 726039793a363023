package v

typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
