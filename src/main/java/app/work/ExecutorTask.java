package app.work;

import java.util.concurrent.Executor;

/** A task and the executor it is to run on. */
public final class ExecutorTask {
    public final Executor executor;
    public final kotlin.jvm.functions.Function0<Object> task;

    public ExecutorTask(Executor executor, kotlin.jvm.functions.Function0<Object> task) {
        this.executor = executor;
        this.task = task;
    }
}
