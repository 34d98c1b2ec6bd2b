/*
 * Shows templates in a RecyclerView whose rows repeat in groups of four: the first row of each
 * group is a shimmer card and the rest are image cards. When the kind is "favorite", the last row
 * of each group hosts a native ad instead of a template. Child views are looked up by id when a
 * holder is created. Bitmaps load through Glide into HolderBitmapTarget, and the image and
 * favorite icon get TemplateClickListener and PositionClickListener. Nothing here adds to
 * templates or sets nativeAd; both are read on every bind.
 */
package app.adapter

import ads.AdController
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.FavoriteActionHandler
import layouts.ItemBinding
import cards.CardBinding
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import util.LinkUtils
import views.ViewFinder
import java.util.ArrayList

class TemplateAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val kind = "favorite"
    lateinit var onTemplateClick: FavoriteActionHandler
    @JvmField var onPositionClick: FavoriteActionHandler? = null

    /**
     * While this is null, an ad slot still hides its card views and shows its frame, but adds no
     * ad view to it.
     */
    var nativeAd: NativeAd? = null

    val templates = ArrayList<TemplateModel>()

    /**
     * For example, positions 0, 4 and 8 are shimmer cards and 1, 2, 3, 5, 6 and 7 are normal
     * cards; among the normal ones, 3, 7 and 11 become ad slots in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when {
        position % 4 == 0 -> VIEW_TYPE_SHIMMER
        else -> VIEW_TYPE_NORMAL
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The required children are looked up in order, and the first one that is missing sets
        // missingId; creation then fails with a NullPointerException that names that resource.
        if (viewType == VIEW_TYPE_SHIMMER) {
            val view = LayoutInflater.from(parent.context).inflate(2131558541, parent, false)
            val missingId: Int
            val icon = ViewFinder.findChildViewById(2131362013, view) as ImageView?
            if (icon == null) {
                missingId = 2131362013
            } else {
                val image = ViewFinder.findChildViewById(2131362262, view) as ImageView?
                if (image == null) {
                    missingId = 2131362262
                } else {
                    val shimmer = ViewFinder.findChildViewById(2131362524, view) as ShimmerFrameLayout?
                    if (shimmer != null) {
                        val binding = CardBinding(view as MaterialCardView, icon, image, shimmer, 14)
                        return ShimmerCardHolder(binding)
                    }
                    missingId = 2131362524
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Normal cards need one more child than shimmer cards: a FrameLayout looked up alongside
        // the icon, image and shimmer.
        val view = LayoutInflater.from(parent.context).inflate(2131558540, parent, false)
        val missingId: Int
        val icon = ViewFinder.findChildViewById(2131362013, view) as ImageView?
        if (icon == null) {
            missingId = 2131362013
        } else {
            val image = ViewFinder.findChildViewById(2131362262, view) as ImageView?
            if (image == null) {
                missingId = 2131362262
            } else {
                val frame = ViewFinder.findChildViewById(2131362392, view) as FrameLayout?
                if (frame == null) {
                    missingId = 2131362392
                } else {
                    val shimmer = ViewFinder.findChildViewById(2131362524, view) as ShimmerFrameLayout?
                    if (shimmer != null) {
                        val binding = ItemBinding(view as MaterialCardView, icon, image, frame, shimmer, 13)
                        return ImageCardHolder(binding)
                    }
                    missingId = 2131362524
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return templates.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Because getItemCount equals templates.size, position is always below it and the modulo
        // leaves it unchanged; an empty list produces no binds, so no division by zero is reached.
        val template = templates[position % templates.size]
        val context = this.context
        when (holder) {
            is ShimmerCardHolder -> {
                val b = holder.binding
                val shimmer = b.shimmer as ShimmerFrameLayout
                // Started on each bind, before the Glide request for this holder is made.
                shimmer.startShimmer()
                Glide.with(holder.itemView.context)
                    .asBitmap()
                    .load(LinkUtils.toUrl(template.link))
                    .into(HolderBitmapTarget(holder, 0))

                (b.image as ImageView).setOnClickListener(TemplateClickListener(this, template, 0))
                val action = b.icon as ImageView
                // The listener captures the position at bind time and reports that index until the
                // row is bound again.
                action.setOnClickListener(PositionClickListener(this, position, 0))
                // Both branches set the icon, so a recycled holder never keeps the previous
                // template's favorite drawable.
                if (template.fravorite) {
                    action.setImageDrawable(getDrawable(context, 2131231162))
                } else {
                    action.setImageDrawable(getDrawable(context, 2131231191))
                }
            }

            is ImageCardHolder -> {
                if (kind == "favorite") {
                    Log.d("jdoe", "type: $kind")
                    // Every fourth item of this list is a native ad slot
                    if (position % 4 == 3) {
                        // Positions 3, 7 and 11 land here: the card's icon, image and shimmer are
                        // hidden and the frame is shown, so only the ad area stays visible.
                        val b = holder.binding
                        // A fresh NativeAdView is inflated with no parent on every bind of an ad
                        // slot, and it is attached only when an ad exists.
                        val view = LayoutInflater.from((b.root as MaterialCardView).context)
                            .inflate(2131558447, null)
                        val adView = view as NativeAdView
                        val frameLayout = b.secondary as FrameLayout
                        frameLayout.visibility = View.VISIBLE
                        (b.icon as ImageView).visibility = View.GONE
                        (b.primary as ImageView).visibility = View.GONE
                        (b.label as ShimmerFrameLayout).visibility = View.GONE
                        // Reads nativeAd once into ad, so the null check and the populate call see
                        // the same object.
                        val ad = nativeAd
                        if (ad != null) {
                            // Clearing first keeps at most one ad view in the frame when a holder
                            // is bound to an ad slot again.
                            frameLayout.removeAllViews()
                            frameLayout.addView(adView)

                            AdController.getInstance().populate(ad, adView)
                        }
                    } else {
                        // A holder recycled from an ad slot gets its card views back and its ad frame hidden.
                        holder.binding.secondary.visibility = View.GONE
                        holder.binding.icon.visibility = View.VISIBLE
                        holder.binding.primary.visibility = View.VISIBLE
                        holder.binding.label.visibility = View.VISIBLE
                        Glide.with(holder.itemView.context)
                            .asBitmap()
                            .load(LinkUtils.toUrl(template.link))
                            .into(HolderBitmapTarget(holder, 1))

                        val b = holder.binding
                        (b.primary as ImageView).setOnClickListener(TemplateClickListener(this, template, 1))

                        val action = b.icon as ImageView
                        // As in the shimmer card, the favorite icon reports the bound position and
                        // shows one of two drawables chosen by template.fravorite.
                        action.setOnClickListener(PositionClickListener(this, position, 1))
                        if (template.fravorite) {
                            action.setImageDrawable(getDrawable(context, 2131231162))
                        } else {
                            action.setImageDrawable(getDrawable(context, 2131231191))
                        }

                    }

                } else {
                    val b = holder.binding
                    val frameLayout = b.secondary as FrameLayout
                    frameLayout.visibility = View.GONE
                    val action = b.icon as ImageView
                    action.visibility = View.VISIBLE
                    val image = b.primary as ImageView
                    image.visibility = View.VISIBLE
                    val shimmer = b.label as ShimmerFrameLayout
                    shimmer.visibility = View.VISIBLE
                    shimmer.startShimmer()

                    Glide.with(holder.itemView.context)
                        .asBitmap()
                        .load(LinkUtils.toUrl(template.link))
                        .into(HolderBitmapTarget(holder, 2))

                    image.setOnClickListener(TemplateClickListener(this, template, 2))
                    action.setOnClickListener(PositionClickListener(this, position, 2))
                    if (template.fravorite) {
                        action.setImageDrawable(getDrawable(context, 2131231162))
                    } else {
                        action.setImageDrawable(getDrawable(context, 2131231191))
                    }
                }
            }
        }
    }

    /**
     * View type 0 is the shimmer card and 1 is the normal image card; getItemViewType chooses
     * between them by position.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_SHIMMER = 0
    }
}
