/*
 * Lists languages as selectable rows. Each LanguageModel is bound to a row that shows its name and
 * a flag icon chosen by its code. The row's label color and its two backgrounds depend on whether
 * the model is active. The activity supplies the resources and the Glide context. Each row's root
 * gets an ItemClickListener built from this adapter and the row's model, and the callback passed
 * in is held as a public property.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralelio.trace.ardraw.convert.photo.model.LanguageModel
import com.bralelio.trace.ardraw.convert.photo.ui.LanguageActivity
import app.ui.actions.LanguageSelectCallback
import java.util.ArrayList

class LanguageAdapter(
    languageModelList: ArrayList<LanguageModel>,
    val onLanguageSelected: LanguageSelectCallback,
    val activity: LanguageActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy, so the row count and the bound data follow
     * whatever that list contains when RecyclerView next asks.
     */
    val languageModels = languageModelList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(2131558538, parent, false)
        return PreviewHolder(view)
    }

    override fun getItemCount(): Int {
        return languageModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, iItemPosition: Int) {
        val languageAdapter = this
        val languageModel = languageAdapter.languageModels[iItemPosition]
        // The cast holds because onCreateViewHolder only creates PreviewHolder rows.
        val itemBinding = (holder as PreviewHolder).binding
        (itemBinding.label as TextView).text = languageModel.name
        // Each branch sets the color explicitly, so a recycled row that last showed the active
        // language gets its label color reset when it now shows an inactive one.
        if (languageModel.activate) {
            (itemBinding.label as TextView).setTextColor(
                ResourcesCompat.getColor(
                    languageAdapter.activity.resources,
                    2131100558,
                    null
                )
            )
        } else {
            (itemBinding.label as TextView).setTextColor(
                ResourcesCompat.getColor(
                    languageAdapter.activity.resources,
                    2131099714,
                    null
                )
            )
        }
        (itemBinding.primary as RelativeLayout).background =
            if (languageModel.activate) languageAdapter.activity.getDrawable(2131231000)
            else languageAdapter.activity.getDrawable(2131231001)
        (itemBinding.secondary as ImageView).background =
            if (languageModel.activate) languageAdapter.activity.getDrawable(2131231211)
            else languageAdapter.activity.getDrawable(2131231192)
        val icon = itemBinding.icon as ImageView
        // Only these seven codes load a flag: for example, code "de" loads its bitmap into icon,
        // and any other code starts no Glide request here.
        when (languageModel.code) {
            "en" -> Glide.with(activity as Context).asBitmap().load(2131231163).into(icon)
            "in" -> Glide.with(activity as Context).asBitmap().load(2131231167).into(icon)
            "de" -> Glide.with(activity as Context).asBitmap().load(2131231165).into(icon)
            "fr" -> Glide.with(activity as Context).asBitmap().load(2131231164).into(icon)
            "hi" -> Glide.with(activity as Context).asBitmap().load(2131231166).into(icon)
            "es" -> Glide.with(activity as Context).asBitmap().load(2131231169).into(icon)
            "pt" -> Glide.with(activity as Context).asBitmap().load(2131231168).into(icon)
        }
        (itemBinding.root as LinearLayout).setOnClickListener(ItemClickListener(2, this, languageModel))
    }

}
