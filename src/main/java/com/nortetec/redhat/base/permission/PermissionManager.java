package com.nortetec.redhat.base.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime permission requests for one activity. The activity forwards its
 * onRequestPermissionsResult here (BaseActivity does). One request is pending at a time; a new
 * request replaces the callback of the previous one.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 0x5001;

    private final Activity activity;
    private String[] permissions;
    private PermissionCallback callback;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls onGranted at once when every permission is already held, otherwise shows the system
     * prompt and reports through onRequestPermissionsResult.
     */
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    /**
     * Asks again for the permissions of the last request, for example from the confirm button of
     * a rationale dialog. Does nothing before a first request.
     */
    public void requestPermissions() {
        if (permissions != null) {
            requestPermissions(permissions, callback);
        }
    }

    /**
     * Asks for these permissions and reports to the callback of the last request.
     */
    public void requestPermission(List<String> permissions) {
        requestPermissions(permissions.toArray(new String[0]), callback != null ? callback : new PermissionCallback() {
        });
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // An empty result means the prompt was dismissed; it counts as a denial.
        boolean denied = grantResults.length == 0;
        boolean deniedForever = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // No rationale after a denial means "don't ask again" was chosen.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    deniedForever = true;
                }
            }
        }
        if (!denied) {
            callback.onGranted();
        } else if (deniedForever) {
            callback.onDeniedForever();
        } else {
            callback.onDenied();
        }
    }
}
