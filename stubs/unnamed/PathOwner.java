/*
 * Stands in for the SDK object whose target PathRunnable hands to PathUtils when it runs.
 * The SDK is not served; plain stand-in.
 */
package unnamed;

public final class PathOwner {
    public Object target;
}
