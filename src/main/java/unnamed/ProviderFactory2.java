package unnamed;

public final class ProviderFactory2 implements DependencyProvider {
    public final SourceProvider<Dependency> provider;

    @Override
    public final Object get() {
        return new ProviderImpl(provider.get());
    }

    public ProviderFactory2(SourceProvider<Dependency> provider) {
        this.provider = provider;
    }
}
