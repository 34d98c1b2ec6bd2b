package app.dialogs;

import android.widget.SeekBar;

/**
 * The opacity bar of a SeekBarDialog: every move sets the traced image's opacity (0 to 100 becomes
 * 0 to 1) through the dialog's secondary alpha action.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarDialog dialog;

    public SeekBarChangeListener(SeekBarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        dialog.getSecondary().invoke(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
