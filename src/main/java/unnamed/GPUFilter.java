package unnamed;

/**
 * Any filter the renderer (com.weldefen.photoframe.filter.GPUImage) takes. Every class that
 * implements it is a GPUImage filter (jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter).
 */
public interface GPUFilter {
}
