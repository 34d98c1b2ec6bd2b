/*
 * Lists the templates of one category. The category name arrives as intent_key_detail and becomes
 * the title. The favourite list is read from SystemUtils and stored back through
 * setListFavoriteTemplate, then TemplateLoadTask loads the templates on an IO coroutine while a
 * loading dialog shows. A RowAdapter, created lazily through ActivityFactoryAction, backs a
 * one-column RecyclerView, and its item and option clicks go to TemplateClickHandler. When a
 * camera permission result arrives, a grant opens SketchingActivity in URL mode; anything else
 * increments the counter kept by SystemUtils.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import app.ui.actions.ActivityFactoryAction
import app.ui.actions.TemplateClickHandler
import app.ui.actions.TemplateLoadTask
import app.adapter.RowAdapter
import ads.AdController
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.base.ui.BaseBindingActivity
import kotlinx.coroutines.launch
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.data.Remote
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import databinding.TemplateBinding
import dialogs.LoadingDialog
import kotlinx.coroutines.Job
import views.ViewFinder

class TemplateActivity : BaseBindingActivity<TemplateBinding>() {
    companion object {
        const val defaultRequestFlag = 0
    }

    /**
     * Each missingId assignment comes just before its lookup, so the exception names the first
     * absent view. The top bar is required but not kept in the binding.
     */
    override fun createBinding(): TemplateBinding {
        val view = LayoutInflater.from(this).inflate(2131558442, null, false)
        // id of the first required view that could not be found
        var missingId = 2131361857
        if ((ViewFinder.findView(2131361857, view) as RelativeLayout?) != null) {
            missingId = 2131362002
            val btnBack = ViewFinder.findView(2131362002, view) as ImageView?
            if (btnBack != null) {
                missingId = 2131362217
                val bannerContainer = ViewFinder.findView(2131362217, view) as FrameLayout?
                if (bannerContainer != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException here instead
                    // of the missing-view error.
                    val root = view as ConstraintLayout
                    missingId = 2131362392
                    val nativeAdContainer = ViewFinder.findView(2131362392, view) as FrameLayout?
                    if (nativeAdContainer != null) {
                        missingId = 2131362474
                        val recyclerView = ViewFinder.findView(2131362474, view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131362651
                            val tvTitle = ViewFinder.findView(2131362651, view) as TextView?
                            if (tvTitle != null) {
                                return TemplateBinding(root, btnBack, bannerContainer, nativeAdContainer, recyclerView, tvTitle)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val templateList = ArrayList<TemplateModel>()
    val favoriteTemplates = ArrayList<Remote>()

    init {
        // fails when constructed on a thread without a looper
        Handler(Looper.myLooper()!!)
    }

    /**
     * Public and not written in this class.
     */
    val adapterItems = ArrayList<Any>()

    lateinit var loading: LoadingDialog
    /**
     * lazy takes ActivityFactoryAction as its initializer, so the RowAdapter is built on the first
     * read of value. Every later read returns the same instance, so the handlers set in
     * setupListeners land on the adapter the RecyclerView shows.
     */
    val adapter = lazy(
        ActivityFactoryAction(this, 2)
    )

    override fun setupData() {
    }

    /**
     * featureType comes from the intent in setupViews. imageDetail is not assigned in this class
     * after its initial value, yet it is what a granted permission passes on to SketchingActivity.
     */
    var featureType: String?= null
    var imageDetail = ""
    override fun setupViews() {
        loading = LoadingDialog(this)

        SystemUtils.setLocale(this)
        AdController.getInstance().loadBanner(this, getString(2131952002), (binding as TemplateBinding).bannerContainer)

        AdController.getInstance().loadNativeAd(this, getString(R.string.id_native_template), binding.nativeAdContainer, R.layout.ad_native_template)

        val imageNameKey = intent.getStringExtra("intent_key")
        val detail = intent.getStringExtra("intent_key_detail")
        featureType = intent.getStringExtra("intent_key_type")

        (binding as TemplateBinding).tvTitle.text = detail?.replaceFirstChar { it.uppercase() } ?: ""

        (binding as TemplateBinding).tvTitle.isSelected = true

        // After this check, detail is smart-cast to String for TemplateLoadTask.
        detail!!
        loading.show()

        // TemplateLoadTask marks the favourites from this list on its own thread: load it before the task starts.
        SystemUtils.setListFavoriteTemplate(SystemUtils.loadTemplateList(this))

        val job = Job()
        val scope = CoroutineScope(job + Dispatchers.IO)
        // The load is launched before the RecyclerView gets its layout manager and adapter.
        scope.launch { TemplateLoadTask(detail, this@TemplateActivity).loadTemplates() }

        // Span count 1 gives one vertical column.
        val gridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        (binding as TemplateBinding).recyclerView.layoutManager = gridLayoutManager
        (binding as TemplateBinding).recyclerView.adapter = adapter.value as RowAdapter
        (binding as TemplateBinding).recyclerView.itemAnimator = null
        // Reloads the cached list and stores it as favourites again, this time after the load task
        // has been launched.
        val loadTemplateOfCache = SystemUtils.loadTemplateList(this)
        SystemUtils.setListFavoriteTemplate(loadTemplateOfCache)

    }
    override fun setupListeners() {

        (binding as TemplateBinding).btnBack.setOnClickListener { finish() }
        (adapter.value as RowAdapter).onItemClick = TemplateClickHandler(this, 0)
        (adapter.value as RowAdapter).onOptionClick = TemplateClickHandler(this, 1)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. A grant opens SketchingActivity in "url_type" mode
        // with imageDetail and featureType. A different request code, an empty result or a denial
        // adds one to the count that isCameraPermission returns.
        if (requestCode == SystemUtils.CAMERA_PERMISSION_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(this, SketchingActivity::class.java).apply {
                putExtra("intent_key", "url_type")
                putExtra("intent_key_detail", imageDetail)
                putExtra("intent_key_type", featureType)
            }
            startActivity(intent)
        } else {
            SystemUtils.setCameraPermission(this,SystemUtils.isCameraPermission(this)+1)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the banner each time the stopped activity comes back, on top of the load in
        // setupViews.
        AdController.getInstance().loadBanner(this, getString(2131952002), (binding as TemplateBinding).bannerContainer)
    }

}
