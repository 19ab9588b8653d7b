package unnamed;

/**
 * What the GIF editor saves: the size (the original size of the frames, or a smaller one of the
 * same ratio), the delay per frame in ms, and the quality 1 (low), 10 (medium) or 20 (high).
 */
public class GifSettings {
    private int width;
    private int height;
    private int originalWidth;
    private int originalHeight;
    private int delay = 500;
    private int quality = 10;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setOriginalSize(int width, int height) {
        this.originalWidth = width;
        this.originalHeight = height;
    }

    public void resetSize() {
        width = originalWidth;
        height = originalHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    /**
     * Height over width of the original size.
     */
    public double getRatio() {
        return (double) originalHeight / originalWidth;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
