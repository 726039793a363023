package v

typealias i = androidx.compose.foundation.interaction.InteractionSource
