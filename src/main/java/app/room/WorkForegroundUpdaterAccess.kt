package app.room

import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/** The updater's private mTaskExecutor. */
val WorkForegroundUpdater.taskExecutor: TaskExecutor
    get() = WorkForegroundUpdater::class.java.getDeclaredField("mTaskExecutor").apply { isAccessible = true }.get(this) as TaskExecutor
