package app.room

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.State
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.animation.AnimatedValue
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

val AnimatedValue.targetState: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = targetValue
    }

fun AnimatedValue.currentValue(): Any? = value

suspend fun MonotonicFrameClock.withFrame(onFrame: (Long) -> Any?): Any? = withFrameNanos(onFrame)

fun ListenableWorker.foregroundInfoAsync(): ListenableFuture<ForegroundInfo> = getForegroundInfoAsync()

/** The worker's private mWorkerParams. */
val ListenableWorker.params: WorkerParameters
    get() = ListenableWorker::class.java.getDeclaredField("mWorkerParams").apply { isAccessible = true }.get(this) as WorkerParameters

/** The updater's private mTaskExecutor. */
val WorkForegroundUpdater.taskExecutor: TaskExecutor
    get() = WorkForegroundUpdater::class.java.getDeclaredField("mTaskExecutor").apply { isAccessible = true }.get(this) as TaskExecutor

val TaskExecutor.serialExecutor: Executor get() = serialTaskExecutor
