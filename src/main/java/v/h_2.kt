package v

typealias h_2 = androidx.compose.foundation.interaction.Interaction
