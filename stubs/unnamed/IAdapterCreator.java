/*
 * Stands in for the ads SDK's binder interface that creates mediation adapters (obfuscated name
 * ht0), passed to IRewardedVideoAdCreator. The ads SDK is not served; plain stand-in.
 */
package unnamed;

import android.os.IInterface;

public interface IAdapterCreator extends IInterface {
}
