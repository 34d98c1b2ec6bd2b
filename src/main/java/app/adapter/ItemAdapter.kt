package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.TemplateItemBinding
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.data.Remote2
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

/**
 * One row per category: its title, and its templates' thumbnails in a horizontal RemoteAdapter.
 * A click on the title goes to onItemClick and a click on a thumbnail to onTemplateClick, each with
 * a Remote.
 */
class ItemAdapter(
    @JvmField val onItemClick: (Any?) -> Unit,
    @JvmField val onTemplateClick: (Any?) -> Unit
) : ListAdapter<Remote2, ModelHolder>(
    AsyncDifferConfig.Builder(ItemDiffCallback<Remote2>(0)).build()
) {

    /**
     * A copy is submitted, so a later refill of the same list is seen as a change.
     */
    fun setItems(items: List<Remote2>) {
        submitList(ArrayList(items))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_topic, parent, false)
        val binding = TemplateItemBinding(
            view,
            view.findViewById<TextView>(R.id.title),
            view.findViewById<RecyclerView>(R.id.recyclerView)
        )
        return ModelHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ModelHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.item
        binding.title.text = item.item.name
        binding.title.isSelected = true
        SystemUtils.onSingleClick(binding.title, ActionRunnable(0, this, item))

        val remoteAdapter = RemoteAdapter(ThumbnailClickAction(this))
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = remoteAdapter
        remoteAdapter.submitList(item.arr)
    }
}
