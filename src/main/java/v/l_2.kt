package v

typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
