package unnamed;

/**
 * The settings an ExecutorWrapper is built with.
 */
public final class Settings {
}
