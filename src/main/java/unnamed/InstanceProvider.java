/*
 * Provider that always returns the instance it was built with, usable as both a Dagger Lazy and a
 * Factory. of rejects null, while ofNullable maps null to the one shared NULL_PROVIDER.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceProvider<T> implements Lazy<T>, Factory<T> {
    public static final InstanceProvider<Object> NULL_PROVIDER = new InstanceProvider<>(null);
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    public static <T> Factory<T> of(T instance) {
        Preconditions.checkNotNull(instance, "instance cannot be null");
        return new InstanceProvider<>(instance);
    }

    public static <T> Factory<T> ofNullable(T instance) {
        if (instance == null) {
            return (Factory<T>) NULL_PROVIDER;
        }
        return new InstanceProvider<>(instance);
    }

    @Override
    public final T get() {
        return instance;
    }
}
