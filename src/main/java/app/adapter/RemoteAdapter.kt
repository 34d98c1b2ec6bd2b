/*
 * Shows remote images in rows. ListAdapter diffs each submitted list through ItemDiffCallback off
 * the main thread. Each row loads its link through Glide behind one shared shimmer placeholder,
 * and at most six rows are shown.
 */
package app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.bralelio.trace.ardraw.convert.photo.data.Remote
import bindings.ItemBinding2
import util.LinkUtils

class RemoteAdapter(val controller: ThumbnailClickAction) : ListAdapter<Remote, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(ItemDiffCallback<Remote>(1)).build()
){
    /**
     * One drawable is shared by every row as the Glide placeholder, so all loading rows animate
     * with the same shimmer.
     */
    val shimmerDrawable: ShimmerDrawable
    var lastUpdate: Long = 0

    init {
        // Sweeps left to right over 1800 ms, between full alpha and 0.9, and starts on its own
        // without a call to startShimmer.
        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setDuration(1_800)
            .setBaseAlpha(1f)
            .setHighlightAlpha(.9f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true)
            .build()
        shimmerDrawable = ShimmerDrawable().apply {
            setShimmer(shimmer)
        }
    }

    // Shows at most six items
    override fun getItemCount(): Int {
        // For example, a list of 10 shows rows 0 to 5 and a list of 4 shows all 4, so getItem is
        // never asked for an index above 5.
        if (currentList.size < 6) return currentList.size
        return 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemBinding2 =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), 2131558536, parent, false)
        return ItemHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        Log.d("hahahahaah", item.link.toString())
        val b = (holder as ItemHolder).item
        val adapter = holder.adapter
        Glide.with(b.layout)
            .load(LinkUtils.toUrl(item.link))
            .placeholder(adapter.shimmerDrawable)
            .into(b.imageView)
        holder.itemView.setOnClickListener(ItemClickListener(1, adapter, item))
    }
}
