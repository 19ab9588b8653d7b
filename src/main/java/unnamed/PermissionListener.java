package unnamed;

import java.util.List;

/**
 * The answer to a permission request: all granted, or the list of those refused.
 */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
