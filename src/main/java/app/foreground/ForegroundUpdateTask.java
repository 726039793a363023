/*
 * Runs WorkManager's foreground-update step for one work item by reflection. It looks up the
 * updater's declared method of that name taking UUID, ForegroundInfo and Context, opens its
 * access, and calls it on the stored updater with the stored arguments. A runtime exception thrown
 * inside that method is rethrown unchanged; a checked one, a missing method or a denied access
 * surfaces as IllegalStateException.
 */
package app.foreground;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.WorkForegroundUpdater;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * The body of WorkForegroundUpdater.setForegroundAsync (a private lambda there): moves the work to
 * the foreground with its notification. Runs on the updater's serial executor.
 */
public final class ForegroundUpdateTask implements kotlin.jvm.functions.Function0<Object> {
    private final WorkForegroundUpdater updater;
    private final UUID id;
    private final ForegroundInfo info;
    private final Context context;

    public ForegroundUpdateTask(WorkForegroundUpdater updater, UUID id, ForegroundInfo info, Context context) {
        this.updater = updater;
        this.id = id;
        this.info = info;
        this.context = context;
    }

    @Override
    public Object invoke() {
        try {
            Method body = WorkForegroundUpdater.class.getDeclaredMethod("lambda$setForegroundAsync$0", UUID.class, ForegroundInfo.class, Context.class);
            body.setAccessible(true);
            // The lookup and setAccessible repeat on every invoke; nothing is cached between
            // calls.
            return body.invoke(updater, id, info, context);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
