package app.adapter

import android.content.Intent
import android.view.View
import com.bralelio.trace.ardraw.convert.photo.model.IntroModel
import com.bralelio.trace.ardraw.convert.photo.ui.HomeActivity
import com.bralelio.trace.ardraw.convert.photo.ui.IntroActivity
import com.bralelio.trace.ardraw.convert.photo.ui.PermissionActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

/**
 * Click listener chosen by kind. Kind 3 is the intro's Next: it moves to the following slide, and
 * on the last slide leaves the intro for the permission screen (first run) or home.
 */
class ClickHandler(
    private val kind: Int,
    private val owner: Any,
    private val items: List<Any>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val activity = owner as IntroActivity
                val viewPager = activity.binding.viewPager
                if (viewPager.currentItem < items.size - 1) {
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    val next = if (SystemUtils.isFirstPermission(activity)) PermissionActivity::class.java
                    else HomeActivity::class.java
                    activity.startActivity(Intent(activity, next))
                    activity.finish()
                }
            }
        }
    }
}
