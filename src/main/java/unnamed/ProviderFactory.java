package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new ExecutorWrapper from current settings and executor on every get().
 */
public final class ProviderFactory implements DependencyProvider {
    public final SourceProvider<Settings> sourceProvider;
    public final SourceProvider<Executor> executorProvider;

    public ProviderFactory(SourceProvider<Settings> sourceProvider, SourceProvider<Executor> executorProvider) {
        super();
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    public static ProviderFactory create(SourceProvider<Settings> sourceProvider, SourceProvider<Executor> executorProvider) {
        return new ProviderFactory(sourceProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both sources are read on every call, so no wrapper is cached or shared between callers.
        Settings settings = this.sourceProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorWrapper wrapper = new ExecutorWrapper<>(settings, executor);
        NonNullChecks.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }
}
