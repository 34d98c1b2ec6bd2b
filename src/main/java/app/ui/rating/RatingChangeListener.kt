package app.ui.rating

import android.widget.RatingBar
import app.dialogs.RatingDialog
import com.bralelio.trace.ardraw.convert.photo.R

/**
 * Keeps the dialog's selectedRating in step with the stars the user sets, and shows the result
 * for them: no star asks for one, one to three ask for feedback, four and five are glad.
 */
class RatingChangeListener(private val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        dialog.selectedRating = rating.toInt()
        when (dialog.selectedRating) {
            0 -> dialog.showResult(R.string.rate_title, R.string.please_select_star, R.drawable.img_rate_dialog)
            1, 2, 3 -> dialog.showResult(R.string.rate_low_title, R.string.str_feedback, R.drawable.img_rate_dialog)
            else -> dialog.showResult(R.string.rate_high_title, R.string.rate_high_message, R.drawable.img_rate)
        }
    }
}
