/*
 * Shows the finished sketch. It decodes the image at SystemUtils.URI_CONVERT and queues it,
 * together with a SketchFilter, on the renderer of an ImageFilterProcessor. It then renders a
 * bitmap, shows it and keeps it in resultBitmap. A native ad is loaded when the views are set up.
 * The back, home, share and download buttons go to ShareClickListener or SaveImageAction with an
 * integer code, and resultBitmap and isSaved are public fields.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import app.ui.actions.SaveImageAction
import app.ui.actions.ShareClickListener
import ads.AdController
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.BaseBindingActivity
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import concurrent.IndexedTask
import databinding.SuccessfullyBinding
import filters.SketchFilter
import imaging.ImageFilterProcessor
import render.FilterRenderer
import tasks.RenderTask
import views.ViewFinder

class SuccessfullyActivity : BaseBindingActivity<SuccessfullyBinding>() {
    lateinit var gpuImage: ImageFilterProcessor
    /**
     * Null until setupViews has rendered; it then holds whatever renderBitmap returned.
     */
    var resultBitmap: Bitmap? = null
    /**
     * Starts false and is not changed in this class.
     */
    var isSaved = false
    companion object {
        const val defaultRequestFlag = 0
    }

    /**
     * missingId tracks the view being looked up, so the exception names the first one that is
     * absent. Three of the views looked up (the top bar, a card and a linear layout) are required
     * but not kept in the binding.
     */
    override fun createBinding(): SuccessfullyBinding {
        val view = LayoutInflater.from(this).inflate(2131558441, null, false)
        // id of the first required view that could not be found
        var missingId = 2131361857
        if ((ViewFinder.findView(2131361857, view) as RelativeLayout?) != null) {
            missingId = 2131362002
            val btnBack = ViewFinder.findView(2131362002, view) as ImageView?
            if (btnBack != null) {
                missingId = 2131362012
                val btnDownload = ViewFinder.findView(2131362012, view) as LinearLayout?
                if (btnDownload != null) {
                    missingId = 2131362018
                    val btnHome = ViewFinder.findView(2131362018, view) as ImageView?
                    if (btnHome != null) {
                        missingId = 2131362027
                        val btnShare = ViewFinder.findView(2131362027, view) as LinearLayout?
                        if (btnShare != null) {
                            missingId = 2131362040
                            if ((ViewFinder.findView(2131362040, view) as CardView?) != null) {
                                missingId = 2131362278
                                val imgResult = ViewFinder.findView(2131362278, view) as ImageView?
                                if (imgResult != null) {
                                    missingId = 2131362315
                                    if ((ViewFinder.findView(2131362315, view) as LinearLayout?) != null) {
                                        // A root that is not a ConstraintLayout throws
                                        // ClassCastException here instead of the missing-view
                                        // error.
                                        val root = view as ConstraintLayout
                                        missingId = 2131362392
                                        val nativeAdContainer = ViewFinder.findView(2131362392, view) as FrameLayout?
                                        if (nativeAdContainer != null) {
                                            missingId = 2131362636
                                            val tvDownload = ViewFinder.findView(2131362636, view) as TextView?
                                            if (tvDownload != null) {
                                                missingId = 2131362647
                                                val tvShare = ViewFinder.findView(2131362647, view) as TextView?
                                                if (tvShare != null) {
                                                    missingId = 2131362651
                                                    val tvTitle = ViewFinder.findView(2131362651, view) as TextView?
                                                    if (tvTitle != null) {
                                                        return SuccessfullyBinding(root, btnBack, btnDownload, btnHome, btnShare, imgResult,
                                                            nativeAdContainer, tvDownload, tvShare, tvTitle)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupData() {

    }

    /**
     * Read once when the activity is constructed, so a later change to SystemUtils.URI_CONVERT is
     * not seen. setupViews requires it to be non-null.
     */
    val uri: Uri? = SystemUtils.URI_CONVERT
    override fun setupViews() {
        AdController.getInstance().loadNativeAd(this, getString(R.string.id_native_successfully), binding.nativeAdContainer, R.layout.ad_native_result)
        // lateinit, so any use of gpuImage before setupViews throws.
        gpuImage = ImageFilterProcessor(this)
        (binding as SuccessfullyBinding).apply {
            // Selecting a TextView lets marquee ellipsizing scroll, if the layout uses it.
            this.tvTitle.isSelected = true
            this.tvShare.isSelected = true
            this.tvDownload.isSelected = true
        }
        // A null uri throws before the try. Open or decode errors are printed and give null, and
        // decodeStream also returns null for data it cannot decode.
        val bitmap = uri!!.let {
            try {
                contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) }
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
        gpuImage.currentBitmap = bitmap
        val renderer = gpuImage.renderer as FilterRenderer
        // The image task is queued only when decoding succeeded; the filter task below is queued
        // either way, and renderBitmap runs after both.
        if (bitmap != null) {
            renderer.queue(RenderTask(renderer, false, bitmap, 9))
        }
        val filter = SketchFilter()
        gpuImage.filter = filter
        val filterRenderer = gpuImage.renderer as FilterRenderer
        filterRenderer.queue(IndexedTask(filterRenderer, false, filter, 11))
        // renderBitmap returns the result directly, so rendering finishes on the thread that runs
        // setupViews before the image view is set.
        val bitMapResult = gpuImage.renderBitmap()
        (binding as SuccessfullyBinding).imgResult.setImageBitmap(bitMapResult)
        resultBitmap = bitMapResult
    }
    override fun setupListeners() {
        (binding as SuccessfullyBinding).apply {
            btnBack.setOnClickListener(ShareClickListener(this@SuccessfullyActivity, 0))
            SystemUtils.onSingleClick(btnHome, SaveImageAction(this@SuccessfullyActivity, 0))
            btnShare.setOnClickListener(ShareClickListener(this@SuccessfullyActivity, 1))
            SystemUtils.onSingleClick(btnDownload, SaveImageAction(this@SuccessfullyActivity, 1))
        }
    }
}
