package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Starts a runtime permission request: with(activity), then the listener, rationale and
 * permissions, then request().
 */
public final class Permissions {
    private Permissions() {
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }
}
