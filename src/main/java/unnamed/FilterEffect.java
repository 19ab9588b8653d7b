package unnamed;

/**
 * The two-input filters as LibFilterViewSelected and the frame screens name them.
 */
public interface FilterEffect extends TwoInputFilter {
}
