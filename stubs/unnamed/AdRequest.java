/*
 * Stand-in for the Play-services ads AdRequest, whose SDK is not served here. It carries nothing.
 * Callers build it under two builder names.
 */
package unnamed;

public class AdRequest {
    /* Error code reported when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    public static class AdRequestBuilder extends Builder {
    }
}
