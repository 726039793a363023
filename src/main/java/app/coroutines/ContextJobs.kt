package app.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlin.coroutines.CoroutineContext

object ContextJobs {
    fun jobOf(context: CoroutineContext): Job = context.job
}
