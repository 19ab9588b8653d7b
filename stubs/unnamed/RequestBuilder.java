/*
 * Stands in for the ads SDK's Volley request helper that creates ErrorListenerImpl (it is passed
 * in but not used). The ads SDK is not served; plain stand-in.
 */
package unnamed;

public final class RequestBuilder {
}
