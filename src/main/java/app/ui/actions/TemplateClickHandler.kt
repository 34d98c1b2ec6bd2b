/*
 * Handles taps on the template screen, with mode deciding what the argument is. In mode 0 the
 * argument is a TemplateModel. Without camera permission, the tap either opens a dialog offering
 * the settings screen or requests the permission; with permission, it shows an ad through
 * AdController carrying a SketchTraceNavigationTask. In any other mode the argument is a list
 * position. Its favourite flag is toggled, mirrored in SystemUtils.listFavoriteTemplate, redrawn
 * and saved.
 */
package app.ui.actions

import ads.AdController
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import app.adapter.RowAdapter
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class TemplateClickHandler(private val activity: TemplateActivity, private val mode: Int) :
    (Any?) -> Unit {

    override operator fun invoke(index: Any?) {
        when (mode) {
            0 -> {
                val item = index as TemplateModel
                // The link is kept on the activity, where the SketchingActivity intent below reads
                // it.
                activity.imageDetail = item.link
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // A result of 2 or more from isCameraPermission leads to the settings dialog
                    // instead of another system request.
                    if (SystemUtils.isCameraPermission(activity) >= 2) {
                        SystemUtils.setLocale(activity)
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.permission_required)
                            .setMessage(R.string.camera_permission_required)
                            .setPositiveButton(R.string.ses, OpenAppSettingsListener(activity, 3))
                            .setNegativeButton(R.string.cancel, DismissDialogListener(4))
                            .create().show()
                    } else {
                        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    SketchingActivity::class.java
                                ).apply {
                                    putExtra("intent_key", "url_type")
                                    putExtra("intent_key_detail", activity.imageDetail)
                                    putExtra("intent_key_type", activity.featureType)
                                }
                            )
                        } else {
                            activity.requestPermissions(
                                arrayOf(Manifest.permission.CAMERA),
                                SystemUtils.CAMERA_PERMISSION_CODE
                            )
                        }
                    }
                } else {
                    AdController.getInstance()
                        .showAd(activity, SketchTraceNavigationTask(activity, item, 1))
                }
            }

            else -> {
                // Here the argument must be a list position; passing anything else throws a
                // ClassCastException.
                val position = index as Int
                val list = activity.templateList

                val f = list[position].fravorite
                if (!f) {
                    // The favourite entry is a new TemplateModel holding only the link with the
                    // flag set to true, so the removal below matches by link alone.
                    SystemUtils.listFavoriteTemplate.add(
                        TemplateModel(
                            list[position].link,
                            true
                        )
                    )
                    list[position].fravorite = true
                } else {
                    // Removal matches by link, so every favourite with this link is dropped,
                    // duplicates included.
                    SystemUtils.listFavoriteTemplate.removeIf(
                        FunctionPredicate(TemplateLinkMatcher(activity, position)))
                    list[position].fravorite = false
                }
                (activity.adapter.value as RowAdapter).notifyItemChanged(position)
                // The whole favourite list is persisted after every toggle.
                SystemUtils.saveTemplateList(activity, SystemUtils.listFavoriteTemplate)
            }
        }
    }
}
