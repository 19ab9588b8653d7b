/*
 * Records open and close times from the tracker's clock and packs both into a Bundle under "topen"
 * and "tclose".
 */
package unnamed;

import android.os.Bundle;

public final class SessionTimer {
    public long closeTime;
    public long openTime;
    public final SessionTracker tracker;

    public SessionTimer(SessionTracker tracker) {
        this.tracker = tracker;
        // -1 means a time was never recorded, and toBundle writes it as it is, so whatever reads
        // the Bundle must treat -1 as unset.
        long unset = -1L;
        this.closeTime = unset;
        this.openTime = unset;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("topen", this.openTime);
        bundle.putLong("tclose", this.closeTime);
        return bundle;
    }

    public final long getCloseTime() {
        return this.closeTime;
    }

    public final void markClosed() {
        SessionTracker tracker = this.tracker;

        this.closeTime = SessionTracker.clockOf(tracker).currentTimeMillis();
    }

    public final void markOpened() {
        SessionTracker tracker = this.tracker;
        this.openTime = SessionTracker.clockOf(tracker).currentTimeMillis();
    }
}
