/*
 * Stands in for the ads SDK's loaded mediation adapter: the adapter object with its listener.
 * The ads SDK is not served; plain stand-in.
 */
package unnamed;

public final class Adapter<AdapterT, ListenerT extends AdListener> {
    public final AdapterT adapter;
    public final ListenerT listener;

    public Adapter(AdapterT adapter, ListenerT listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
