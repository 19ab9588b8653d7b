package unnamed;

/**
 * The flag value used when nothing else is set: enabled.
 */
public final class DefaultSettings implements SettingsValue {
    @Override
    public boolean isEnabled() {
        return true;
    }
}
