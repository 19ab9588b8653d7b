package unnamed;

/**
 * The dependency a ProviderImpl is built from.
 */
public final class Dependency {
}
