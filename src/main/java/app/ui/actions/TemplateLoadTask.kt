/*
 * Fetches the template list for one feature key and fills TemplateActivity's lists and adapter.
 * loadTemplates is a suspend function: the network call and list building run on the caller's
 * dispatcher, and only the adapter update and the loading dismissal switch to Dispatchers.Main. An
 * exception or an unsuccessful response adds nothing to the lists, but the adapter refresh and the
 * dismissal still run.
 */
package app.ui.actions

import android.util.Log
import app.adapter.RowAdapter
import com.bralelio.trace.ardraw.convert.photo.data.DataInstance
import com.bralelio.trace.ardraw.convert.photo.data.DataInstancePreventive
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateLoadTask(private val featureKey: String, private val activity: TemplateActivity) {
    suspend fun loadTemplates() {
        // Any exception from choosing the client or calling getData becomes a null response, so
        // the load never throws from here.
        val response = try {
            val apiService = if (SystemUtils.isURLFail()) {
                DataInstancePreventive.api
            } else {
                DataInstance.api
            }
            apiService.getData(featureKey)
        } catch (e: Exception) {
            null
        }

        response?.takeIf { it.isSuccessful }?.body()?.let { templates ->
            activity.favoriteTemplates.apply {
                clear()
                addAll(templates)
            }

            // An item counts as a favorite when its link equals a stored favorite's link.
            // templateList is appended to without being cleared first.
            activity.favoriteTemplates.forEach { remote ->
                val isFavorite = SystemUtils.getListFavoriteTemplate()
                    .any { it.link == remote.link }

                activity.templateList.add(TemplateModel(remote.link, isFavorite))
            }
        }

        withContext(Dispatchers.Main) {
            Log.d("ghghghg", activity.templateList.size.toString())
            // adapterItems and then adapter.items are replaced with the full templateList, and
            // notifyDataSetChanged redraws every row.
            activity.adapterItems.clear()
            activity.adapterItems.addAll(activity.templateList)
            val adapter = activity.adapter.value as RowAdapter
            adapter.items.clear()
            adapter.items.addAll(activity.adapterItems)
            adapter.notifyDataSetChanged()
            activity.loading.dismiss()
        }
    }
}
