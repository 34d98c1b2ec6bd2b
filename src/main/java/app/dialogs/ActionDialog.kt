/*
 * Centered dialog for the sketching screen: its one clickable view goes to a shared
 * DialogClickListener with code 8, and the context locale is set when listeners are set up.
 */
package app.dialogs

import android.view.Gravity
import app.base.ui.BaseGravityDialog
import app.ui.actions.SketchingActionHandler
import app.ui.binding.ActionDialogBinding
import app.ui.listeners.DialogClickListener
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class ActionDialog(
    activity: SketchingActivity,
    val onAction: SketchingActionHandler
) : BaseGravityDialog(activity, Gravity.CENTER) {
    override val layoutId: Int = R.layout.dialog_action

    /**
     * The cast assumes the binding was inflated from dialog_action.
     */
    override fun setupViews() {
        (binding as ActionDialogBinding).n.setOnClickListener(DialogClickListener(this, 8))
    }

    override fun setupListeners() {
        SystemUtils.setLocale(context)
    }

    override fun setupData() {}
}
