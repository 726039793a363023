package app.concurrent;

import androidx.work.ListenableFutureKt;

import app.work.ExecutorTask;

import com.google.common.util.concurrent.ListenableFuture;

/** WorkManager's executeAsync: runs the task on its executor, completing the future with its result. */
public final class FutureBuilder {
    private FutureBuilder() {
    }

    public static ListenableFuture<Object> of(ExecutorTask task) {
        return ListenableFutureKt.executeAsync(task.executor, "setForegroundAsync", task.task);
    }
}
