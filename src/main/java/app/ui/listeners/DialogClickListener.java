package app.ui.listeners;

import android.view.View;

import app.base.ui.BaseGravityDialog;
import app.dialogs.ActionDialog;
import app.dialogs.SeekBarDialog;
import app.ui.binding.SeekBarDialogBinding;

/**
 * The close buttons of the sketching screen's dialogs. Kind picks the dialog: 8 the action dialog,
 * which runs its action once closed; 9 the opacity dialog, which brings the controls back at the
 * chosen opacity; any other the video tutorial, whose player is released as it closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final BaseGravityDialog dialog;
    public final int kind;

    public DialogClickListener(BaseGravityDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8: {
                ActionDialog actionDialog = (ActionDialog) dialog;
                actionDialog.dismiss();
                actionDialog.getOnAction().invoke();
                return;
            }
            case 9: {
                SeekBarDialog seekBarDialog = (SeekBarDialog) dialog;
                seekBarDialog.dismiss();
                float opacity = ((SeekBarDialogBinding) seekBarDialog.getBinding()).o.getProgress() / 100f;
                seekBarDialog.getPrimary().invoke(opacity);
                seekBarDialog.setupData();
                return;
            }
            default:
                dialog.setupData();
                dialog.dismiss();
        }
    }
}
