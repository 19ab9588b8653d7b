package unnamed;

import android.widget.ImageView;

/**
 * Glide's RequestBuilder under the name some callers import. load changes this builder and returns
 * it, so load then into on one variable works.
 */
public final class RequestBuilder<T> {
    private com.bumptech.glide.RequestBuilder<T> builder;

    RequestBuilder(com.bumptech.glide.RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public RequestBuilder<T> load(Object model) {
        builder = builder.load(model);
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
