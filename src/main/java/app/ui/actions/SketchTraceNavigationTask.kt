/*
 * An ad callback that opens the next screen once proceed runs. Action 0 treats the target as
 * SketchTraceActivity and the data as a Remote, and opens TemplateActivity for its category. Any
 * other action treats the target as TemplateActivity and the data as a TemplateModel, and opens
 * SketchingActivity for its link. The casts are hard, so target, data and action must be passed in
 * matching combinations or a ClassCastException is thrown.
 */
package app.ui.actions

import android.content.Intent
import app.base.ui.BaseBindingActivity
import ads.AdCallback
import com.bralelio.trace.ardraw.convert.photo.data.Remote
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.ui.SketchTraceActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity

class SketchTraceNavigationTask(
    private val target: BaseBindingActivity<*>,
    private val data: Any,
    private val action: Int
) : AdCallback() {
    override fun proceed() {
        when (action) {
            0 -> (target as SketchTraceActivity).run {
                // Inside Intent.apply a bare data would be the Intent's own (null) data Uri.
                val data = this@SketchTraceNavigationTask.data
                val intent = Intent(this, TemplateActivity::class.java).apply {
                    putExtra("intent_key_detail", (data as Remote).category)
                    putExtra("intent_key_type", this@run.type)
                    putExtra("intent_key", "url_type")
                }
                startActivity(intent)
            }
            else -> (target as TemplateActivity).run {
                val data = this@SketchTraceNavigationTask.data
                val intent = Intent(this, SketchingActivity::class.java).apply {
                    putExtra("intent_key", "url_type")
                    putExtra("intent_key_detail", (data as TemplateModel).link)
                    // featureType resolves to TemplateActivity's member, since Intent has no
                    // member with that name.
                    putExtra("intent_key_type", featureType)
                }
                startActivity(intent)
            }
        }
    }
}
