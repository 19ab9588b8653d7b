package unnamed;

/**
 * Marks a class as belonging to T; it has no members.
 */
public interface Marker<T> {
}
