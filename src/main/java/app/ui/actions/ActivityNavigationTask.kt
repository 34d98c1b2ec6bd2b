/*
 * Runs the navigation step that follows an ad callback: proceed casts the target activity to the
 * screen that the integer action belongs to, then either starts the next screen or closes the
 * current one. The action and the target's real type must match, because every branch uses a hard
 * cast and a mismatch throws ClassCastException. Any action outside 0 to 5 falls to the
 * TemplateActivity branch, which only finishes that screen.
 */
package app.ui.actions

import android.content.Intent
import android.util.Log
import app.base.ui.BaseBindingActivity
import ads.AdCallback
import com.bralelio.trace.ardraw.convert.photo.ui.ConvertActivity
import com.bralelio.trace.ardraw.convert.photo.ui.HomeActivity
import com.bralelio.trace.ardraw.convert.photo.ui.IntroActivity
import com.bralelio.trace.ardraw.convert.photo.ui.LanguageActivity
import com.bralelio.trace.ardraw.convert.photo.ui.PermissionActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchTraceActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SuccessfullyActivity
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class ActivityNavigationTask(
    private val target: BaseBindingActivity<*>,
    private val action: Int
) : AdCallback() {
    override fun proceed() {
        when (action) {
            0 -> (target as ConvertActivity).run {
                startActivity(Intent(this, SuccessfullyActivity::class.java))
            }
            1 -> (target as PermissionActivity).run {
                startActivity(Intent(this, HomeActivity::class.java))
                SystemUtils.setFirstPermission(this, false)
                // finishAffinity closes this activity and the ones below it in the same task, so
                // pressing back on HomeActivity does not return to the permission screen.
                finishAffinity()
            }
            2 -> (target as SketchTraceActivity).finish()
            3 -> (target as SketchingActivity).run {
                // Camera release is wrapped so that a failure while unbinding or shutting down the
                // executor is only logged, and finish still runs.
                try {
                    previewBinding = null
                    cameraProvider?.unbindAll()
                    cameraExecutor?.shutdown()
                } catch (e: Exception) {
                    Log.d("SketchingActivity", e.message.toString())
                }
                finish()
            }
            4 -> (target as SplashActivity).run {
                // Both branches set exitAllowed before finishAffinity. The only difference is
                // whether LanguageActivity or IntroActivity opens next, and
                // SystemUtils.isFirstLang decides that.
                if (SystemUtils.isFirstLang(this)) {
                    startActivity(Intent(this, LanguageActivity::class.java))
                    exitAllowed = true
                    finishAffinity()
                } else {
                    startActivity(Intent(this, IntroActivity::class.java))
                    exitAllowed = true
                    finishAffinity()
                }
            }
            5 -> (target as SuccessfullyActivity).run {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
            else -> (target as TemplateActivity).finish()
        }
    }
}
