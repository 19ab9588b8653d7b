package unnamed;

/**
 * A filter as TemplateView names it; the same filters as GPUFilter.
 */
public interface ImageFilter extends GPUFilter {
}
