/*
 * Handles the language screen's buttons by action. Action 0 just closes the screen. Action 1 is
 * the first-run path: it stores the selection, clears the first-language flag and moves on to the
 * intro. Any other value stores the selection and goes to the home screen. The selection comes
 * from activity.selectedLanguage, where an empty string means nothing was picked.
 */
package app.ui.actions

import android.content.Intent
import android.widget.Toast
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.ui.HomeActivity
import com.bralelio.trace.ardraw.convert.photo.ui.IntroActivity
import com.bralelio.trace.ardraw.convert.photo.ui.LanguageActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class LanguageActionHandler(
    private val activity: LanguageActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val initialPosition = LanguageActivity.initialPosition
                activity.finish()
            }
            1 -> {
                // In the first-run path, an empty selection only shows a toast and leaves the
                // screen open.
                if (activity.selectedLanguage == "") {
                    Toast.makeText(activity, R.string.select_language, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    SystemUtils.setPreLanguage(activity, activity.selectedLanguage)
                    SystemUtils.setFirstLang(activity, false)
                    val intent = Intent(activity, IntroActivity::class.java)
                    activity.startActivity(intent)
                    // finishAffinity drops the activities below in the task, so the intro becomes
                    // the bottom screen.
                    activity.finishAffinity()
                }
            }
            else -> {
                val unused = LanguageActivity.initialPosition
                // Unlike action 1, this path does not check for an empty selection and leaves the
                // first-language flag unchanged.
                SystemUtils.setPreLanguage(activity, activity.selectedLanguage)
                val intent = Intent(activity, HomeActivity::class.java)
                activity.startActivity(intent)
                activity.finishAffinity()
            }
        }
    }
}
