/*
 * Tests whether a TemplateModel has the same link as the activity's template at position; any
 * other argument type throws ClassCastException.
 */
package app.ui.actions

import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity

class TemplateLinkMatcher(private val activity: TemplateActivity, private val position: Int) :
    (Any?) -> Boolean {

    override operator fun invoke(item: Any?): Boolean {
        val it = item as TemplateModel
        return it.link == activity.templateList[position].link
    }
}
