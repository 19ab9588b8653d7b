/*
 * Handles a failed Volley request by logging the URL and the error under the "Ads" tag, then
 * reporting a null result to the callback.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public final class ErrorListenerImpl implements ErrorListener {
    public final String url;
    public final Callback listener;

    public ErrorListenerImpl(RequestBuilder builder, String url, Callback listener) {
        super();
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String requestUrl = this.url;
        String errorText = error.toString();
        // The starting capacity 21 is the fixed text: "Failed to load URL: " is 20 characters,
        // plus 1 for the newline.
        Log.d("Ads", new StringBuilder((21 + String.valueOf(requestUrl).length()) + String.valueOf(errorText).length()).append("Failed to load URL: ").append(requestUrl).append("\n").append(errorText).toString());
        this.listener.onResult(null);
    }
}
