/*
 * Handles the value callbacks of the sketching screen's SeekBarDialog, which
 * SketchingClickListener builds with kinds 0 and 1. Kind 0 applies the Float it receives as the
 * preview view's alpha, stores it in zoomLevel and sets the decor view's system UI visibility
 * flags. Any other kind makes the controls layout visible again.
 */
package app.ui.actions;

import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity;
import databinding.SketchingBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SketchingAlphaAction implements Function1 {
    public final int kind;
    public final SketchingActivity activity;

    public SketchingAlphaAction(SketchingActivity sketchingActivity, int i) {
        this.kind = i;
        this.activity = sketchingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SketchingActivity sketchingActivity = this.activity;
        int kind = this.kind;
        // A non-Float argument makes this cast throw ClassCastException.
        Float value = (Float) obj;
        switch (kind) {
            case 0: {
                int requestFlag = SketchingActivity.defaultRequestFlag;
                // Alpha runs from 0 to 1, so 0.5 shows the preview half transparent. The same 0.5
                // is stored in zoomLevel, and SketchingClickListener passes it back as the
                // dialog's starting value next time.
                sketchingActivity.getBinding().previewView.setAlpha(value.floatValue());
                sketchingActivity.zoomLevel = value.floatValue();
                sketchingActivity.getWindow().getDecorView().setSystemUiVisibility(4098);
                break;
            }
            default: {
                // getClass() throws NullPointerException on a null value, so this branch fails
                // before the controls are shown.
                value.getClass();
                int requestFlag = SketchingActivity.defaultRequestFlag;
                ((SketchingBinding) sketchingActivity.getBinding()).controlsLayout.setVisibility(0);
                break;
            }
        }
        return unit;
    }
}
