/*
 * Shows intro pages in a RecyclerView: each IntroModel in items becomes one row, and each row is
 * inflated from the same layout and bound with that model's image, title and content.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralelio.trace.ardraw.convert.photo.model.IntroModel
import com.bralelio.trace.ardraw.convert.photo.ui.IntroActivity

class IntroAdapter(activity: IntroActivity, val items: List<IntroModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an IntroViewHolder.
        val introHolder = holder as IntroViewHolder
        items[position].also {
            introHolder.imageView.setImageResource(it.image)
            introHolder.titleView.text = it.title
            introHolder.contentView.text = it.content
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(2131558537, parent, false)
        return IntroViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
