/*
 * A dialog button handler that closes the dialog it was called for. Kind only chooses which
 * activity class's static field is read first (0 camera, 1 convert, 2 permission, 3 sketch trace,
 * any other template); every branch then dismisses in the same way. ConvertStartAction uses kind 1
 * for the Cancel button of its storage dialog.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.bralelio.trace.ardraw.convert.photo.ui.CameraActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.ConvertActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.PermissionActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.SketchTraceActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Changing kind never changes what the user sees, only which class is touched.
     */
    public final int kind;

    public DismissDialogListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each case reads its activity's static field before dismissing, which initializes that class.
        switch (this.kind) {
            case 0:
                int cameraDefault = CameraActivity.DEFAULT_INT;
                // The dialog comes from the callback argument, not a stored field, so one instance
                // can serve any number of dialogs.
                dialogInterface.dismiss();
                return;
            case 1:
                int convertDefault = ConvertActivity.DEFAULT_INT;
                dialogInterface.dismiss();
                return;
            case 2:
                int permissionDefault = PermissionActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            case 3:
                int sketchTraceDefault = SketchTraceActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            default:
                int templateDefault = TemplateActivity.defaultRequestFlag;
                dialogInterface.dismiss();
                return;
        }
    }
}
