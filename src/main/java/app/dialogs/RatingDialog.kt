/*
 * Rating prompt whose cancel and vote buttons share DialogButtonListener, told apart by codes 0
 * and 1. Callers must assign onPress before any button is pressed, since it is lateinit.
 */
package app.dialogs

import android.app.Activity
import app.base.ui.BaseBindingDialog
import app.ui.binding.DialogRateBinding
import app.ui.rating.RatingChangeListener
import com.bralelio.trace.ardraw.convert.photo.R

class RatingDialog(activity: Activity) : BaseBindingDialog<DialogRateBinding>(activity) {
    /**
     * Starts at 5, so voting without touching the bar passes the nonzero check and runs onPress.
     */
    @JvmField
    var selectedRating = 5

    // Callback run by the dialog's buttons.
    lateinit var onPress: () -> Unit

    override val layoutId: Int
        get() = R.layout.dialog_rate

    override fun setupViews() {
        binding.btnCancal.setOnClickListener(DialogButtonListener(this, 0))
        binding.btnVote.setOnClickListener(DialogButtonListener(this, 1))
        binding.ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this))
    }

    /**
     * Replaces the title, message and image on the inflated views from resource ids.
     */
    fun showResult(titleRes: Int, messageRes: Int, imageRes: Int) {
        (binding as DialogRateBinding).r.text = activity.resources.getString(titleRes)
        (binding as DialogRateBinding).s.text = activity.resources.getString(messageRes)
        (binding as DialogRateBinding).p.setImageResource(imageRes)
    }
}
