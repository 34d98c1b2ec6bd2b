/*
 * Click handler for the rating dialog's buttons, keyed by an action code.
 */
package app.dialogs

import android.view.View
import android.widget.Toast
import com.bralelio.trace.ardraw.convert.photo.R

class DialogButtonListener(
    private val dialog: RatingDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) =
        when (action) {
            // Code 0 dismisses the dialog before running onPress.
            0 -> {
                dialog.dismiss()
                dialog.onPress()
            }

            else -> {
                // Other codes leave the dialog open: a nonzero rating runs onPress, while zero
                // only shows a short toast (duration 0 is Toast.LENGTH_SHORT).
                if (dialog.selectedRating != 0) {
                    dialog.onPress()
                } else {
                    val currentContext = dialog.activity
                    Toast.makeText(currentContext, currentContext.getText(R.string.str_feedback), 0).show()
                }
            }
        }
}
