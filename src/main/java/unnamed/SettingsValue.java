package unnamed;

/**
 * A feature flag value.
 */
public interface SettingsValue {
    boolean isEnabled();
}
