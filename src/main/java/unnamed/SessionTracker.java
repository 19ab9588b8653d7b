package unnamed;

import com.google.android.gms.common.util.Clock;

/**
 * Holds the clock that session times are read from.
 */
public final class SessionTracker {
    public final Clock clock;

    public SessionTracker(Clock clock) {
        this.clock = clock;
    }

    public static Clock clockOf(SessionTracker tracker) {
        return tracker.clock;
    }
}
