/*
 * Stands in for the SDK object that starts a TaskThread (it is passed in but not used).
 * The SDK is not served; plain stand-in.
 */
package unnamed;

public final class Owner {
}
