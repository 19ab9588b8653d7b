/*
 * Stand-in for the Play-services ads unified native ad (formats.UnifiedNativeAd, under its shrunk
 * name), whose SDK is not served here. The ad lists hold NativeAd, which is this type, so the
 * adapters that test for s70 see them. No ad ever loads, so no instance is made.
 */
package unnamed;

public abstract class s70 {
    /* The body text. */
    public abstract String b();

    /* The call-to-action text. */
    public abstract String c();

    /* The headline. */
    public abstract String d();

    /* The icon, or null. */
    public abstract m70.b e();
}
