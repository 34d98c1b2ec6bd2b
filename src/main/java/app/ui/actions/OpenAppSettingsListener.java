/*
 * A dialog button handler that opens the system app-details settings page for this app's package,
 * where permissions can be changed by hand, and then dismisses the dialog. The kinds differ only
 * in which activity class's static field is read first (0 convert, 1 permission, 2 sketch trace,
 * any other template). The intent and the order of steps are the same in every branch, and
 * ConvertStartAction uses kind 0 for its Open button.
 */
package app.ui.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bralelio.trace.ardraw.convert.photo.ui.ConvertActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.PermissionActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.SketchTraceActivity;
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * This context supplies the package name for the URI and is also the one used to start the
     * settings screen.
     */
    public final Context context;

    public OpenAppSettingsListener(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                int convertDefault = ConvertActivity.DEFAULT_INT;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The data URI has the form package:<name>, for example package:com.example.app;
                // APPLICATION_DETAILS_SETTINGS uses it to pick which app's page to show.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in must be an Activity
                // for startActivity to succeed.
                context.startActivity(intent);
                // The dialog is dismissed only after the settings request is made, so a throwing
                // startActivity leaves it open.
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int permissionDefault = PermissionActivity.defaultValue;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int sketchTraceDefault = SketchTraceActivity.defaultValue;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                dialogInterface.dismiss();
                return;
            }
            default: {
                int templateDefault = TemplateActivity.defaultRequestFlag;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
