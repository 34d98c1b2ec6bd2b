package com.bralelio.trace.ardraw.convert.photo.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialogs.VideoTutorialDialog
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import views.ViewFinder
import app.base.ui.BaseBindingActivity
import v7.ActivityTutorialBinding

/**
 * Opened by home's tutorial button: a titled page whose back button closes it and whose two buttons
 * play the sketch or the trace tutorial clip.
 */
class TutorialActivity : BaseBindingActivity<ActivityTutorialBinding>() {
    override fun createBinding(): ActivityTutorialBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_tutorial, null, false)

        // Fails with the resource name of the first view the layout lacks
        fun <T : View> requireView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return (ViewFinder.findChildViewById(id, view) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val btnBack = requireView<ImageView>(R.id.btnBack)
        val txtTitle = requireView<TextView>(R.id.txtTitle)
        return ActivityTutorialBinding(view, btnBack, txtTitle, requireView(R.id.btnSketch), requireView(R.id.btnTrace))
    }

    override fun setupViews() {
        binding.txtTitle.isSelected = true
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSketch.setOnClickListener { VideoTutorialDialog(this, SystemUtils.SKETCH_FEATURE).show() }
        binding.btnTrace.setOnClickListener { VideoTutorialDialog(this, SystemUtils.TRACE_FEATURE).show() }
    }

    override fun setupData() {

    }
}
