package app.util

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.channels.ProducerScope

typealias TaskChannel = ProducerScope<ConstraintsState>
