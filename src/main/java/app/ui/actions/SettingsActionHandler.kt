/*
 * Dispatches the settings rows by action: 0 opens the language screen with a setting extra, 1
 * shows a rating dialog, 2 opens the policy through SystemUtils, and any other value shares the
 * app.
 */
package app.ui.actions

import android.content.Intent
import app.adapter.ActionRunnable
import app.dialogs.RatingDialog
import com.bralelio.trace.ardraw.convert.photo.ui.LanguageActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SettingsActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class SettingsActionHandler(
    private val activity: SettingsActivity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                val intent = Intent(activity, LanguageActivity::class.java).apply {
                    // The extra is the String "true", not a Boolean, so the receiver has to read
                    // it with getStringExtra.
                    putExtra("setting", "true")
                }
                val unused = SettingsActivity.defaultValue
                activity.startActivity(intent)
            }
            1 -> {
                val unused = SettingsActivity.defaultValue
                val dialog = RatingDialog(activity)
                SystemUtils.setLocale(activity)
                dialog.show()
                // The vote and cancel buttons are wired only after show, through onSingleClick.
                // Vote goes to ActionRunnable with code 3 and cancel to ActivityFactoryAction with
                // code 1.
                SystemUtils.onSingleClick(dialog.binding.btnVote, ActionRunnable(3, dialog, activity))
                SystemUtils.onSingleClick(dialog.binding.btnCancal, ActivityFactoryAction(dialog, 1))
            }
            2 -> {
                SystemUtils.policy(activity)
            }
            else -> {
                SystemUtils.shareApp(activity)
            }
        }
    }
}
