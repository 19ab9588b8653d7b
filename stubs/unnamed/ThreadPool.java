/*
 * Stands in for the ads SDK's shared thread pools; DEFAULT is the platform's shared pool.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class ThreadPool {
    public static final Executor DEFAULT = AsyncTask.THREAD_POOL_EXECUTOR;
}
