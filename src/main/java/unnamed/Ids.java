/*
 * Holds integer identifier constants under layout names such as start, end, spread and wrap. Being
 * static final, they can only be read and carry no behaviour.
 */
package unnamed;

public final class Ids {
    public static final int bottom = 2131230819;
    public static final int end = 2131230938;
    public static final int gone = 2131230971;
    public static final int invisible = 2131231050;
    public static final int left = 2131231088;
    public static final int packed = 2131231190;
    public static final int parent = 2131231196;
    public static final int percent = 2131231200;
    public static final int right = 2131231232;
    public static final int spread = 2131231331;
    public static final int spread_inside = 2131231332;
    public static final int start = 2131231338;
    public static final int top = 2131231393;
    public static final int wrap = 2131231515;
}
