/*
 * A request is built with the chained setters, and then request() is called. request() checks each
 * permission with isHeld and collects the missing ones. If none are missing, it reports a grant at
 * once. Otherwise it adds a RequestFragment that carries this request and the missing names, and
 * the fragment asks the system. On the answer, the fragment detaches from the request, removes
 * itself and calls onResult. onResult sorts out the refused permissions and calls the listener.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One runtime permission request. Permissions already held go straight to onPermissionGranted.
 * Otherwise the system prompt is asked for through a small fragment that gets the answer; when the
 * user refused before, the rationale is shown first. Storage write is never granted to an app
 * that targets Android 11 or later, nor storage read from Android 13 on, so there they count as
 * held.
 */
public class PermissionRequest {
    private static final String TAG = "unnamed.PermissionRequest";
    /**
     * Lets the fragment match its own result; callbacks with any other code are ignored.
     */
    private static final int REQUEST_CODE = 1;

    private final FragmentActivity activity;
    private PermissionListener listener;
    private String rationale;
    /**
     * Empty by default, so calling request() without permissions reports a grant immediately.
     */
    private String[] permissions = new String[0];

    PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest listener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public PermissionRequest setListener(PermissionListener listener) {
        return listener(listener);
    }

    public PermissionRequest rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest setRationale(String rationale) {
        return rationale(rationale);
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest setPermissions(String... permissions) {
        return permissions(permissions);
    }

    public void request() {
        final List<String> missing = new ArrayList<>();
        boolean askedBefore = false;
        for (String permission : permissions) {
            if (!isHeld(permission)) {
                missing.add(permission);
                // The OR means one permission for which the system advises a rationale is enough
                // to show the dialog for the whole batch.
                askedBefore |= activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) listener.onPermissionGranted();
            return;
        }
        // The dialog cannot be dismissed, so the system prompt only follows a tap on OK. Without a
        // rationale string, the prompt is shown directly even if the user refused before.
        if (askedBefore && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(missing))
                    .show();
        } else {
            ask(missing);
        }
    }

    private boolean isHeld(String permission) {
        // Uses the lower of the device API level and the app's target. For example, a device at 33
        // with a target of 29 gives 29, so storage write is still checked the normal way.
        int target = Math.min(Build.VERSION.SDK_INT, activity.getApplicationInfo().targetSdkVersion);
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && target >= 30) return true;
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && target >= 33) return true;
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void ask(List<String> missing) {
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        // Both fields are set before the commit because an immediate commit can run the fragment's
        // onCreate, which reads them.
        fragment.pending = missing.toArray(new String[0]);
        // Adds the fragment without a view under TAG, at once, even after the activity's state has
        // been saved.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    void onResult(String[] asked, int[] results) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            // A missing result counts as denied. For example, three permissions with two results
            // deny the third, and an empty results array denies all of them.
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) denied.add(asked[i]);
        }
        if (listener == null) return;
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }

    /* Asks the system once when added, hands the answer back and removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionRequest request;
        String[] pending;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Re-created by the system without its request: nothing to answer.
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The answer arrives in onRequestPermissionsResult below.
            requestPermissions(pending, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) return;
            PermissionRequest done = request;
            // Cleared first, so a repeated callback is stopped by the null check above and the
            // listener hears only once.
            request = null;
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // If the system returns an empty permissions array, the names asked for are used
            // instead, and each one is reported denied.
            done.onResult(permissions.length > 0 ? permissions : pending, grantResults);
        }
    }
}
