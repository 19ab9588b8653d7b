package unnamed;

/**
 * An object built by ProviderImplFactory around its dependency.
 */
public final class ProviderImpl {
    public final Dependency dependency;

    public ProviderImpl(Dependency dependency) {
        this.dependency = dependency;
    }
}
