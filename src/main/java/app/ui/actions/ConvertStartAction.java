/*
 * Starts the convert flow from ConvertActivity. Kind 0 makes sure every storage permission is
 * granted and then opens the system image picker for a result. Kind 0 either asks for the
 * permissions or explains them in a dialog, and that dialog links to app settings through
 * OpenAppSettingsListener and closes through DismissDialogListener. Any other kind shows an ad and
 * passes an ActivityNavigationTask of kind 0 to AdController.
 */
package app.ui.actions;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdController;
import com.bralelio.trace.ardraw.convert.photo.R;
import com.bralelio.trace.ardraw.convert.photo.ui.ConvertActivity;
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConvertStartAction implements Function0 {
    public final int kind;
    public final ConvertActivity activity;

    public ConvertStartAction(ConvertActivity convertActivity, int i) {
        this.kind = i;
        this.activity = convertActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ConvertActivity convertActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The loop stops at the first permission that is not granted (checkSelfPermission
                // returns nonzero), so each tap gives at most one prompt or dialog.
                for (String permission : convertActivity.storagePermissions) {
                    if (ContextCompat.checkSelfPermission(convertActivity, permission) != 0) {
                        SystemUtils systemUtils = SystemUtils.INSTANCE;
                        // The int from isStoragePermission is compared with 2. Below 2 the system
                        // prompt is requested again for the whole permission array; at 2 or more
                        // the app's own dialog is shown instead.
                        if (systemUtils.isStoragePermission(convertActivity) < 2) {
                            ActivityCompat.requestPermissions(convertActivity, convertActivity.storagePermissions, systemUtils.getSTORAGE_PERMISSION_CODE());
                        } else {
                            systemUtils.setLocale(convertActivity);
                            // The locale is set before the dialog is built so its string resources
                            // resolve in the chosen language.
                            new AlertDialog.Builder(convertActivity).setTitle(R.string.allow_storage).setMessage(R.string.access_your_devises_storable).setPositiveButton(R.string.open, new OpenAppSettingsListener(convertActivity, 0)).setNegativeButton(R.string.cancel, new DismissDialogListener(1)).create().show();
                        }
                        // Returning here means the picker is never opened while a permission is
                        // missing.
                        return unit;
                    }
                }
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                convertActivity.startActivityForResult(intent, SystemUtils.INSTANCE.getPICK_IMAGE_REQUEST_CODE());
                break;
            default:
                int convertDefault = ConvertActivity.DEFAULT_INT;
                AdController.getInstance().showAd(convertActivity, new ActivityNavigationTask(convertActivity, 0));
                break;
        }
        return unit;
    }
}
