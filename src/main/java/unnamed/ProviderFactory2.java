package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProviderFactory2 implements Factory {
    public final Provider<Dependency> provider;

    @Override
    public final Object get() {
        return new ProviderImpl(provider.get());
    }

    public ProviderFactory2(Provider<Dependency> provider) {
        this.provider = provider;
    }
}
