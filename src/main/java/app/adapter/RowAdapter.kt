/*
 * Binds each template row: a shimmer starts while Glide loads the thumbnail from the URL built
 * from the template's link into a BitmapTarget, and the thumbnail and heart clicks go to the two
 * optional handlers. The owning activity fills items and sets the handlers.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import layouts.ItemBinding
import util.LinkUtils

/**
 * The templates of one category, one row each. A click on the thumbnail goes to onItemClick with
 * the TemplateModel, a click on the heart to onOptionClick with the row position.
 */
class RowAdapter(val activity: TemplateActivity) : RecyclerView.Adapter<RowHolder>() {
    /**
     * Rows are stored as Any and cast to TemplateModel on bind, so adding anything else throws a
     * ClassCastException when that row is shown.
     */
    val items = ArrayList<Any>()
    /**
     * Both handlers are nullable and called with a safe call, so a click before they are set does
     * nothing.
     */
    var onItemClick: ((Any?) -> Unit)? = null
    var onOptionClick: ((Any?) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row, parent, false)
        val binding = ItemBinding(
            view,
            view.findViewById(R.id.btnFavorite),
            view.findViewById(R.id.image),
            null,
            view.findViewById(R.id.shimmerLayout),
            15
        )
        return RowHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val template = items[position] as TemplateModel
        val binding = holder.binding
        (binding.label as ShimmerFrameLayout).startShimmer()
        Glide.with(binding.root)
            .asBitmap()
            .load(LinkUtils.toUrl(template.link))
            .into(BitmapTarget(holder, binding))

        (binding.primary as ImageView).setOnClickListener { onItemClick?.invoke(template) }
        val heart = binding.icon as ImageView
        // The position is read when the heart is clicked, not captured at bind, so it stays
        // correct after rows move. It is RecyclerView.NO_POSITION if the row is no longer bound.
        heart.setOnClickListener { onOptionClick?.invoke(holder.bindingAdapterPosition) }
        // The heart icon is set on every bind from fravorite, because a recycled row would
        // otherwise keep the previous template's icon.
        heart.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                if (template.fravorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off
            )
        )
    }
}
