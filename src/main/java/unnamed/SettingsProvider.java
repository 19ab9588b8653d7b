/*
 * Supplies a SettingsValue through the static INSTANCE. Guava memoize makes the wrapped supplier
 * run at most once, after which its result is reused. The no-argument constructor wraps a
 * DefaultSettings, and isEnabled reads the flag from INSTANCE.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SettingsProvider implements Supplier {
    /**
     * Not final, so reassigning it changes what isEnabled reads.
     */
    public static SettingsProvider INSTANCE = new SettingsProvider();
    public final Supplier<SettingsValue> delegate;

    public SettingsProvider(Supplier<SettingsValue> delegate) {
        super();
        this.delegate = Suppliers.memoize(delegate);
    }

    public static boolean isEnabled() {
        return ((SettingsValue) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return delegate.get();
    }

    public SettingsProvider() {
        this(Suppliers.ofInstance(new DefaultSettings()));
    }
}
