/*
 * Handles every click on the sketching screen, with kind choosing the button. Kind 0 shows an ad
 * with an ActivityNavigationTask of kind 3, 1 opens the transparency dialog, 2 and 3 hide and show
 * the controls panel, 4 mirrors the preview, and any other kind plays a video tutorial. Kind 1 and
 * the default wire SketchingAlphaAction and SketchingActionHandler callbacks into dialogs, and
 * these act back on the same activity's binding and fields.
 */
package app.ui.actions;

import android.view.View;

import ads.AdController;
import app.dialogs.SeekBarDialog;
import app.dialogs.VideoTutorialDialog;
import views.ViewUtils;
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity;
import databinding.SketchingBinding;

public final class SketchingClickListener implements View.OnClickListener {
    public final int kind;
    public final SketchingActivity activity;

    public SketchingClickListener(SketchingActivity sketchingActivity, int i) {
        this.kind = i;
        this.activity = sketchingActivity;
    }

    @Override
    public final void onClick(View view) {
        SketchingActivity sketchingActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int requestFlag = SketchingActivity.defaultRequestFlag;
                AdController.getInstance().showAd(sketchingActivity, new ActivityNavigationTask(sketchingActivity, 3));
                return;
            }
            case 1: {
                int requestFlag = SketchingActivity.defaultRequestFlag;
                SketchingActivity current = this.activity;
                // The panel is hidden while the dialog is open; SketchingAlphaAction of kind 1
                // shows it again.
                ViewUtils.hide(((SketchingBinding) current.getBinding()).controlsLayout);
                // The dialog starts from zoomLevel, the last value stored by SketchingAlphaAction
                // of kind 0. Argument order follows the dialog's constructor, so swapping the two
                // SketchingAlphaAction kinds swaps their roles.
                new SeekBarDialog(current, current.zoomLevel, new SketchingAlphaAction(current, 1), new SketchingAlphaAction(current, 0), new SketchingActionHandler(current, 0)).show();
                return;
            }
            case 2: {
                int requestFlag = SketchingActivity.defaultRequestFlag;
                // Cases 2 and 3 are exact opposites over the same four views. Case 2 hides the
                // panel and hideControlsButton and reveals showControlsButton and
                // showControlsArea, and case 3 reverses each of them.
                ViewUtils.hide(((SketchingBinding) sketchingActivity.getBinding()).controlsLayout);
                ((SketchingBinding) sketchingActivity.getBinding()).showControlsButton.setVisibility(0);
                ((SketchingBinding) sketchingActivity.getBinding()).showControlsArea.setVisibility(0);
                ((SketchingBinding) sketchingActivity.getBinding()).hideControlsButton.setVisibility(4);
                return;
            }
            case 3: {
                int requestFlag = SketchingActivity.defaultRequestFlag;
                ((SketchingBinding) sketchingActivity.getBinding()).controlsLayout.setVisibility(0);
                ViewUtils.hide(((SketchingBinding) sketchingActivity.getBinding()).showControlsButton);
                ViewUtils.hide(((SketchingBinding) sketchingActivity.getBinding()).showControlsArea);
                ((SketchingBinding) sketchingActivity.getBinding()).hideControlsButton.setVisibility(0);
                return;
            }
            case 4:
                // Mirrors the overlay image horizontally and toggles the state.
                if (sketchingActivity.isFlashOn) {
                    // A true isFlashOn means the preview is currently mirrored. Starting from
                    // false, the first tap sets 180 degrees about the Y axis and the flag to true,
                    // and a second tap sets 0 and false again.
                    sketchingActivity.getBinding().previewView.setRotationY(0.0f);
                } else {
                    sketchingActivity.getBinding().previewView.setRotationY(180.0f);
                }
                sketchingActivity.isFlashOn = !sketchingActivity.isFlashOn;
                return;
            default: {
                int requestFlag = SketchingActivity.defaultRequestFlag;
                VideoTutorialDialog videoTutorialDialog = new VideoTutorialDialog(sketchingActivity, sketchingActivity.featureType);
                // The dialog is stored in player before it is shown, so the activity keeps a
                // reference to the open tutorial.
                sketchingActivity.player = videoTutorialDialog;
                // onFinished is assigned before show, so the handler is in place before the
                // tutorial can finish.
                videoTutorialDialog.onFinished = new SketchingActionHandler(sketchingActivity, 1);
                videoTutorialDialog.show();
                return;
            }
        }
    }
}
