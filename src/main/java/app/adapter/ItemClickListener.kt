package app.adapter

import android.view.View
import com.bralelio.trace.ardraw.convert.photo.data.Remote
import com.bralelio.trace.ardraw.convert.photo.model.LanguageModel

/**
 * Row click listener chosen by kind: 1 hands a Remote row to its RemoteAdapter's controller, 2
 * marks the tapped language alone as active and reports it to the LanguageAdapter's callback.
 */
class ItemClickListener(
    private val kind: Int,
    private val adapter: Any,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (adapter as RemoteAdapter).controller.invoke(item as Remote)
            2 -> {
                val languageAdapter = adapter as LanguageAdapter
                val selected = item as LanguageModel
                languageAdapter.languageModels.forEach { it.activate = it === selected }
                languageAdapter.notifyDataSetChanged()
                languageAdapter.onLanguageSelected.invoke(selected)
            }
        }
    }
}
