/*
 * Backs the buttons of the permission screen. Kinds 0, 1 and 2 handle storage, camera and
 * notification permissions in the same steps. If the permission is already held, a short toast is
 * shown; if not, the system prompt is requested with that permission's request code. In either
 * case, the explanation dialog is then shown when the matching deny counter on PermissionActivity
 * is 2 or more. Any other kind shows an ad with an ActivityNavigationTask of kind 1.
 */
package app.ui.actions;

import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import ads.AdController;
import com.bralelio.trace.ardraw.convert.photo.R;
import com.bralelio.trace.ardraw.convert.photo.ui.PermissionActivity;
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final PermissionActivity activity;

    public PermissionRequestAction(PermissionActivity permissionActivity, int i) {
        this.kind = i;
        this.activity = permissionActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PermissionActivity permissionActivity = this.activity;
        switch (this.kind) {
            case 0:
                if (permissionActivity.hasPermissions(permissionActivity.storagePermissions)) {
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(permissionActivity, 2131951881, 0).show();
                } else {
                    ActivityCompat.requestPermissions(permissionActivity, permissionActivity.storagePermissions, SystemUtils.INSTANCE.getSTORAGE_PERMISSION_CODE());
                }
                // requestPermissions returns before the user answers, so this counter reflects
                // earlier answers, not the prompt just raised. The check runs in both branches
                // above, so it applies even when the permission is already granted.
                if (permissionActivity.storageDenyCount >= 2) {
                    PermissionActivity.showPermissionDialog(permissionActivity);
                    break;
                }
                break;
            case 1:
                // The camera case follows storage step for step, with its own permission array,
                // request code and counter.
                if (permissionActivity.hasPermissions(permissionActivity.cameraPermissions)) {
                    Toast.makeText(permissionActivity, R.string.already_granted, 0).show();
                } else {
                    ActivityCompat.requestPermissions(permissionActivity, permissionActivity.cameraPermissions, SystemUtils.INSTANCE.getCAMERA_PERMISSION_CODE());
                }
                if (permissionActivity.cameraDenyCount >= 2) {
                    PermissionActivity.showPermissionDialog(permissionActivity);
                    break;
                }
                break;
            case 2: {
                int permissionDefault = PermissionActivity.defaultValue;
                // Notification permission only exists from Android 13 (API 33) on.
                String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.POST_NOTIFICATIONS"} : new String[0];
                // Below API 33 the array is empty, and that empty array is what hasPermissions and
                // requestPermissions receive.
                if (permissionActivity.hasPermissions(permissions)) {
                    Toast.makeText(permissionActivity, permissionActivity.getString(R.string.already_granted), 0).show();
                } else {
                    ActivityCompat.requestPermissions(permissionActivity, permissions, SystemUtils.INSTANCE.getNOTIFICATION_PERMISSION_CODE());
                }
                // notificationDenyCount is checked whatever the API level, with the same threshold
                // of 2 as the other kinds.
                if (permissionActivity.notificationDenyCount >= 2) {
                    PermissionActivity.showPermissionDialog(permissionActivity);
                    break;
                }
                break;
            }
            default: {
                int permissionDefault = PermissionActivity.defaultValue;
                // The navigation is handed to the ad controller inside an ActivityNavigationTask,
                // so it is not started directly here.
                AdController.getInstance().showAd(permissionActivity, new ActivityNavigationTask(permissionActivity, 1));
                break;
            }
        }
        return unit;
    }
}
