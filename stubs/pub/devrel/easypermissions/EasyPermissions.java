/* Stand-in for EasyPermissions (not served for the support library): checks and asks for runtime
 * permissions through the platform, with a rationale dialog when the system advises one, and once
 * a request is fully granted runs the receivers' methods marked @AfterPermissionGranted with its
 * request code. */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;

public final class EasyPermissions {

    private EasyPermissions() {
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Explains first when the system advises it, then asks. */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
        boolean explain = false;
        for (String perm : perms) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        // Permissions already granted are asked for again here; the library runs the marked
        // methods at once.
        if (!explain) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, perms, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** When all are granted, runs the marked methods of the receivers. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        if (permissions.length == 0) return;
        // No PermissionCallbacks are called here, unlike the library's onPermissionsGranted and
        // onPermissionsDenied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        for (Object receiver : receivers) {
            for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    AfterPermissionGranted mark = method.getAnnotation(AfterPermissionGranted.class);
                    if (mark == null || mark.value() != requestCode || method.getParameterTypes().length != 0) continue;
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot run " + method, e);
                    }
                }
            }
        }
    }
}
