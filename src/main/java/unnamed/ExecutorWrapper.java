package unnamed;

import java.util.concurrent.Executor;

/**
 * Settings paired with the executor that work under them runs on.
 */
public final class ExecutorWrapper<S> {
    public final S settings;
    public final Executor executor;

    public ExecutorWrapper(S settings, Executor executor) {
        this.settings = settings;
        this.executor = executor;
    }
}
