package jobs

import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

object JobChecks {
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
