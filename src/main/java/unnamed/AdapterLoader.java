/*
 * Declares one operation that builds an Adapter from an adapter name and a JSON config, and that
 * may throw zzcwh.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcwh;

import org.json.JSONObject;

public interface AdapterLoader<AdapterT, ListenerT extends AdListener> {
    Adapter<AdapterT, ListenerT> loadAdapter(
            String adapterName,
            JSONObject config
    ) throws zzcwh;
}
