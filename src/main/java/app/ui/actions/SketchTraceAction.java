/*
 * Drives the image sources of SketchTraceActivity. Kind 0 checks every storage permission and then
 * opens the system image picker. Kind 1 checks the camera permission and then opens the camera
 * screen. When a permission is missing, both kinds ask again while the SystemUtils counter is
 * below 2 and otherwise show the activity's permission dialog. Any other kind returns an
 * ItemAdapter instead of Unit.
 */
package app.ui.actions;

import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapter.ItemAdapter;
import com.bralelio.trace.ardraw.convert.photo.ui.SketchTraceActivity;
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SketchTraceAction implements Function0 {
    public final int kind;
    public final SketchTraceActivity activity;

    public SketchTraceAction(SketchTraceActivity sketchTraceActivity, int i) {
        this.kind = i;
        this.activity = sketchTraceActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SketchTraceActivity sketchTraceActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The first permission that is not granted ends the loop through the return below,
                // so the picker opens only when all are granted.
                for (String permission : sketchTraceActivity.storagePermissions) {
                    if (ContextCompat.checkSelfPermission(sketchTraceActivity, permission) != 0) {
                        SystemUtils systemUtils = SystemUtils.INSTANCE;
                        // For example, a result of 1 requests the whole storage array again, while
                        // 2 switches to the dialog.
                        if (systemUtils.isStoragePermission(sketchTraceActivity) < 2) {
                            ActivityCompat.requestPermissions(sketchTraceActivity, sketchTraceActivity.storagePermissions, systemUtils.getSTORAGE_PERMISSION_CODE());
                        } else {
                            SketchTraceActivity.showPermissionDialog(sketchTraceActivity);
                        }
                        return unit;
                    }
                }
                // The picker result comes back to the activity's onActivityResult under the pick
                // request code.
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                sketchTraceActivity.startActivityForResult(intent, SystemUtils.INSTANCE.getPICK_IMAGE_REQUEST_CODE());
                break;
            case 1: {
                int sketchTraceDefault = SketchTraceActivity.defaultValue;
                // This case calls the framework checkSelfPermission and requestPermissions on
                // Activity, available from API 23, rather than the compat helpers used in case 0.
                if (sketchTraceActivity.checkSelfPermission("android.permission.CAMERA") != 0) {
                    SystemUtils systemUtils = SystemUtils.INSTANCE;
                    // isCameraPermission follows the same below-2 rule as the storage counter.
                    if (systemUtils.isCameraPermission(sketchTraceActivity) < 2) {
                        sketchTraceActivity.requestPermissions(new String[]{"android.permission.CAMERA"}, systemUtils.getCAMERA_PERMISSION_CODE());
                    } else {
                        SketchTraceActivity.showPermissionDialog(sketchTraceActivity);
                    }
                } else {
                    sketchTraceActivity.openCameraActivity();
                }
                break;
            }
            default: {
                int sketchTraceDefault = SketchTraceActivity.defaultValue;
                // This is the only branch that returns something other than Unit. The ItemAdapter
                // gets two handlers of kinds 1 and 2 bound to this activity, so callers must treat
                // the result by kind.
                return new ItemAdapter(new SketchTraceActionHandler(sketchTraceActivity, 1), new SketchTraceActionHandler(sketchTraceActivity, 2));
            }
        }
        return unit;
    }
}
