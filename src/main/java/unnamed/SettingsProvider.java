package unnamed;

public final class SettingsProvider implements ValueSupplier {
    /**
     * INSTANCE is mutable, and isEnabled reads whatever it holds at call time.
     */
    public static SettingsProvider INSTANCE = new SettingsProvider();
    public final ValueSupplier<SettingsValue> delegate;

    public SettingsProvider(ValueSupplier<SettingsValue> delegate) {
        super();
        this.delegate = Providers.wrap(delegate);
    }

    public static boolean isEnabled() {
        return ((SettingsValue) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return delegate.get();
    }

    /**
     * Wraps DefaultSettings here, and the main constructor wraps it once more.
     */
    public SettingsProvider() {
        this(Providers.wrap(new DefaultSettings()));
    }
}
