/*
 * Dagger factory that builds a new ExecutorWrapper on each get(), from the Settings and Executor
 * supplied by its two providers. create is a static shorthand for the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorWrapperFactory implements Factory {
    public final Provider<Settings> sourceProvider;
    public final Provider<Executor> executorProvider;

    public ExecutorWrapperFactory(Provider<Settings> sourceProvider, Provider<Executor> executorProvider) {
        super();
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    public static ExecutorWrapperFactory create(Provider<Settings> sourceProvider, Provider<Executor> executorProvider) {
        return new ExecutorWrapperFactory(sourceProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both providers are asked on every call, so the instances come from whatever scoping
        // those providers apply.
        Settings settings = this.sourceProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorWrapper wrapper = new ExecutorWrapper<>(settings, executor);
        // wrapper comes straight from new, so it is never null and this check always passes.
        Preconditions.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }
}
