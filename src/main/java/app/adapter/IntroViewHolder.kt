/*
 * Holds the three views of one intro slide, looked up once when the holder is built, so binding a
 * slide only sets their content.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralelio.trace.ardraw.convert.photo.R

/**
 * One intro slide: its picture, title and text.
 */
class IntroViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * requireViewById throws here if the slide layout lacks this id, so a missing view fails when
     * the holder is created, not later on bind.
     */
    val imageView: ImageView = ViewCompat.requireViewById(itemView, R.id.imageView)
    val titleView: TextView = ViewCompat.requireViewById(itemView, R.id.titleView)
    val contentView: TextView = ViewCompat.requireViewById(itemView, R.id.contentView)
}
