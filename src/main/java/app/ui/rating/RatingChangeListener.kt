package app.ui.rating

import android.widget.RatingBar
import app.dialogs.RatingDialog

/**
 * Keeps the dialog's selectedRating in step with the stars the user sets.
 */
class RatingChangeListener(private val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        dialog.selectedRating = rating.toInt()
    }
}
