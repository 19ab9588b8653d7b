/*
 * A Dagger factory that builds a new ProviderImpl on every get, fetching its Dependency from the
 * provider each time.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProviderImplFactory implements Factory {
    public final Provider<Dependency> provider;

    @Override
    public final Object get() {
        return new ProviderImpl(provider.get());
    }

    public ProviderImplFactory(Provider<Dependency> provider) {
        this.provider = provider;
    }
}
