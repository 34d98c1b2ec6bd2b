/*
 * Callback for the favorites screen, chosen by action. Action 0 takes a TemplateModel and opens a
 * bottom sheet whose sketch and trace buttons hand off to OpenLinkAction. Any other action takes
 * an adapter position and deletes that favorite. The delete path removes the entry from the stored
 * list, rebuilds activity.templates with placeholder rows, copies the result into the adapter and
 * saves the list.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import app.dialogs.SheetDialog
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.ui.FavoriteActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class FavoriteActionHandler(
    private val activity: FavoriteActivity,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                val model = param as TemplateModel
                val intent = Intent(activity, SketchingActivity::class.java)
                val sheetDialog = SheetDialog(activity)
                SystemUtils.setLocale(activity)
                sheetDialog.show()

                // A marquee TextView only scrolls while it is selected.
                sheetDialog.binding.marqueeTitle.setSelected(true)
                sheetDialog.binding.marqueeSubtitle.setSelected(true)
                // Both buttons share one Intent and one model. The leading 0 or 1 is the only
                // thing that tells the two OpenLinkAction instances apart.
                SystemUtils.onSingleClick(
                    sheetDialog.binding.btnSketch,
                    OpenLinkAction(0, intent, model, activity, sheetDialog)
                )
                SystemUtils.onSingleClick(
                    sheetDialog.binding.btnTrace,
                    OpenLinkAction(1, intent, model, activity, sheetDialog)
                )
            }
            else -> {
                val position = param as Int
                activity.templates.clear()

                // Skip the placeholder rows inserted at every fourth position
                val adjustedPosition = position - (position / 4)
                // Example: adapter rows 3 and 7 are placeholders, so tapping position 9 gives 9 -
                // 2 = 7, the eighth stored favorite.
                SystemUtils.getListFavoriteTemplate().removeAt(adjustedPosition)
                // There is one placeholder per three favorites. For example, 7 favorites give
                // adCount 2, inserted at indices 3 and 7. Since i is at most size / 3, each insert
                // index i*4-1 stays within the list as it grows.
                activity.adCount = SystemUtils.getListFavoriteTemplate().size / 3
                activity.templates.addAll(SystemUtils.getListFavoriteTemplate())

                for (i in 1..activity.adCount) {
                    activity.templates.add(i * 4 - 1, TemplateModel("-1", true))
                }

                val adapter = activity.adapter
                adapter.templates.clear()
                adapter.templates.addAll(activity.templates)
                adapter.notifyDataSetChanged()
                SystemUtils.saveTemplateList(activity, SystemUtils.getListFavoriteTemplate())

                // The empty view is only ever made visible here. This handler never hides it
                // again.
                if (SystemUtils.getListFavoriteTemplate().size == 0) {
                    activity.binding.emptyView.visibility = View.VISIBLE
                }
            }
        }
    }
}
