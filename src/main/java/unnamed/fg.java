package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * Glide's RequestBuilder under a short name: a(String) = load, a(wn) = apply, a(ImageView) = into.
 * load and apply change this builder and return it, so a caller may ignore the result.
 */
public final class fg<T> {
    private RequestBuilder<T> builder;

    fg(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public fg<T> a(String model) {
        builder = builder.load(model);
        return this;
    }

    public fg<T> a(wn options) {
        builder = builder.apply(options.options);
        return this;
    }

    public void a(ImageView view) {
        builder.into(view);
    }
}
