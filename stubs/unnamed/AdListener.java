/*
 * Stands in for the ads SDK's mediation listener type that bounds AdapterLoader's listener.
 * The ads SDK is not served; plain stand-in.
 */
package unnamed;

public interface AdListener {
}
