/*
 * Bottom-anchored dialog with a seek bar: bar changes go to a SeekBarChangeListener, the close
 * view goes to DialogClickListener code 9, and setupData invokes the onChanged handler.
 */
package app.dialogs

import android.content.Context
import android.view.Gravity
import app.base.ui.BaseGravityDialog
import app.ui.actions.SketchingActionHandler
import app.ui.actions.SketchingAlphaAction
import app.ui.binding.SeekBarDialogBinding
import app.ui.listeners.DialogClickListener
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class SeekBarDialog(
    context: Context,
    val progress: Float,
    val primary: SketchingAlphaAction,
    val secondary: SketchingAlphaAction,
    val onChanged: SketchingActionHandler
) : BaseGravityDialog(context, Gravity.BOTTOM, true) {
    override val layoutId: Int = R.layout.dialog_seekbar

    override fun setupViews() {
        (binding as SeekBarDialogBinding).n.setOnClickListener(DialogClickListener(this, 9))
        (binding as SeekBarDialogBinding).o.setOnSeekBarChangeListener(SeekBarChangeListener(this))
    }

    /**
     * Progress is scaled by 100 and truncated to the bar's integer value, so 0.457 becomes 45.
     */
    override fun setupListeners() {
        SystemUtils.setLocale(context)
        (binding as SeekBarDialogBinding).o.progress = (progress * 100).toInt()
    }

    override fun setupData() {
        // Runs the handler with no arguments each time setupData runs.
        onChanged()
    }
}
