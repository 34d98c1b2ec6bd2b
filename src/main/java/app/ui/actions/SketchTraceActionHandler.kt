/*
 * Callback set for the category screen, chosen by action. Action 0 receives a connectivity
 * Boolean, 1 receives a Remote to open directly, and any other value receives a Remote to open
 * after an ad. Paths 1 and 2 both reach TemplateActivity with the same three extras. The ad path
 * hands that launch to SketchTraceNavigationTask with action 0, which builds the matching Intent
 * when the ad callback proceeds.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import ads.AdController
import app.adapter.ItemAdapter
import views.ViewUtils
import com.bralelio.trace.ardraw.convert.photo.data.Remote
import com.bralelio.trace.ardraw.convert.photo.ui.SketchTraceActivity
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class SketchTraceActionHandler(
    private val activity: SketchTraceActivity,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                val isConnected = param as Boolean
                val unused = SketchTraceActivity.defaultValue
                // When the Boolean is false nothing happens here, and the loading dialog stays up.
                if (isConnected) {
                    activity.loading.dismiss()
                    // The categories fetched since the screen opened are shown now.
                    (activity.adapter.value as ItemAdapter).setItems(SystemUtils.arr2)
                    // The banner follows SystemUtils.STATUS_CONNECT, not the Boolean parameter, so
                    // it can still be shown after a true callback.
                    if (!SystemUtils.STATUS_CONNECT) {
                        activity.binding.noConnectionView.visibility = View.VISIBLE
                    } else {
                        ViewUtils.hide(activity.binding.noConnectionView)
                    }
                }
            }
            1 -> {
                val remote = param as Remote
                val unused = SketchTraceActivity.defaultValue
                val intent = Intent(activity, TemplateActivity::class.java).apply {
                    putExtra("intent_key_detail", remote.category)
                    // These extras must stay in step with SketchTraceNavigationTask action 0 so
                    // that both routes open TemplateActivity the same way.
                    putExtra("intent_key_type", activity.type)
                    putExtra("intent_key", "url_type")
                }
                activity.startActivity(intent)
            }
            else -> {
                val remote = param as Remote
                val unused = SketchTraceActivity.defaultValue
                AdController.getInstance().showAd(
                    activity,
                    SketchTraceNavigationTask(
                        activity,
                        remote,
                        0
                    )
                )
            }
        }
    }
}
