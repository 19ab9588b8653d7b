/*
 * Volley request that decodes the response body as text using the charset from the Content-Type
 * header, with ISO-8859-1 as the default. The result goes to a listener that is read under a lock.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StringRequest extends Request<String> {
    public final Object lock = new Object();
    public Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            String charset = "ISO-8859-1";
            Map<String, String> headers = response.headers;
            // Looked up by the exact key "Content-Type".
            String contentType = headers.get("Content-Type");
            if (contentType != null) {
                // Example: "text/html; charset=UTF-8" splits into the media type, which is
                // skipped, and " charset=UTF-8", which is trimmed and split into "charset" and
                // "UTF-8". A quoted value keeps its quotes and so reaches the fallback below.
                String[] params = contentType.split(";", 0);
                for (int i = 1; i < params.length; i++) {
                    String[] pair = params[i].trim().split("=", 0);
                    if (pair.length == 2 && pair[0].equals("charset")) {
                        charset = pair[1];
                        break;
                    }
                }
            }
            parsed = new String(response.data, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name makes the body decode with the platform default charset.
            parsed = new String(response.data);
        }
        // The cache metadata comes from the response headers, for Volley's cache.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    public void deliverResponse(String response) {
        Response.Listener<String> listener;
        // The listener is copied under the lock and then called outside it, so the callback never
        // runs while the lock is held.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
