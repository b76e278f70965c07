/*
 * Requests runtime permissions for an Activity with one path for API 23 and up and another below
 * it. Every name is checked first, so nothing is requested or reported for an array holding a null
 * or empty entry. On API 23 and up, a host implementing PermissionRequestListener learns the
 * request code before the platform request is made. Below API 23, only a host implementing
 * PermissionResultListener gets an answer: a posted task reads each permission's current state and
 * calls it with the results; any other host gets no callback.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

public class PermissionCompat extends androidx.core.content.ContextCompat {
    public static final int UNSET = 0;

    public interface PermissionRequestListener {
        void onPermissionRequested(int requestCode);
    }

    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void requestPermissions(Activity host, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            // TextUtils.isEmpty is true for both null and "", so {"android.permission.CAMERA", ""}
            // throws before any listener or request runs.
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (host instanceof PermissionRequestListener) {
                ((PermissionRequestListener) host).onPermissionRequested(requestCode);
            }
            // On this path results come back through the Activity's own permission result
            // callback, not through PermissionResultListener.
            host.requestPermissions(permissions, requestCode);
        } else if (host instanceof PermissionResultListener) {
            // Posting to the main looper means the result callback runs after requestPermissions
            // has returned, never from inside it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int[] grantResults = new int[permissions.length];
                    PackageManager packageManager = host.getPackageManager();
                    String packageName = host.getPackageName();
                    int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED, so grantResults
                        // lines up index by index with permissions.
                        grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    }
                    ((PermissionResultListener) host).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            });
        }
    }
}
