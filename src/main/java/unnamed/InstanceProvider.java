package unnamed;

public final class InstanceProvider<T> implements LazyValue<T>, DependencyProvider<T> {
    /**
     * Shared null holder, so ofNullable(null) allocates nothing.
     */
    public static final InstanceProvider<Object> NULL_PROVIDER = new InstanceProvider<>(null);
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    /**
     * Rejects null; ofNullable maps null to NULL_PROVIDER instead.
     */
    public static <T> DependencyProvider<T> of(T instance) {
        NonNullChecks.checkNotNull(instance, "instance cannot be null");
        return new InstanceProvider<>(instance);
    }

    public static <T> DependencyProvider<T> ofNullable(T instance) {
        if (instance == null) {
            return (DependencyProvider<T>) NULL_PROVIDER;
        }
        return new InstanceProvider<>(instance);
    }

    @Override
    public final T get() {
        return instance;
    }
}
