package com.bralelio.trace.ardraw.convert.photo.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdController
import app.adapter.TemplateAdapter
import app.base.ui.BaseBindingActivity
import app.ui.actions.ActivityFactoryAction
import app.ui.actions.FavoriteActionHandler
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import databinding.ActivityFavoriteBinding
import views.ViewFinder

/**
 * The saved favourite templates, with an ad slot at every fourth place. A tap opens the sketch or
 * trace chooser; the heart removes the favourite.
 */
class FavoriteActivity : BaseBindingActivity<ActivityFavoriteBinding>() {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * The favourites as shown: a placeholder TemplateModel("-1") after every three.
     */
    val templates = ArrayList<TemplateModel>()
    var adCount = 0

    val adapter: TemplateAdapter by lazy { ActivityFactoryAction(this, 0).invoke() as TemplateAdapter }

    override fun createBinding(): ActivityFavoriteBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_favorite, null, false)
        // id of the first required view that could not be found
        var missingId = R.id.btnBack
        val btnBack = ViewFinder.findChildViewById(R.id.btnBack, view) as ImageView?
        if (btnBack != null) {
            missingId = R.id.frBanner
            val bannerContainer = ViewFinder.findChildViewById(R.id.frBanner, view) as FrameLayout?
            if (bannerContainer != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.emptyView
                    val emptyView = ViewFinder.findChildViewById<View>(R.id.emptyView, view)
                    if (emptyView != null) {
                        return ActivityFavoriteBinding(view as ConstraintLayout, btnBack, bannerContainer, recyclerView, emptyView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        SystemUtils.setLocale(this)
        AdController.getInstance().loadBanner(this, getString(R.string.id_banner_template), binding.bannerContainer)

        SystemUtils.listFavoriteTemplate = SystemUtils.loadTemplateList(this)
        templates.clear()
        templates.addAll(SystemUtils.listFavoriteTemplate)
        // Same layout as after a removal in FavoriteActionHandler: one ad slot for every full three.
        adCount = SystemUtils.listFavoriteTemplate.size / 3
        for (i in 1..adCount) {
            templates.add(i * 4 - 1, TemplateModel("-1", true))
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter.templates.clear()
        adapter.templates.addAll(templates)
        adapter.notifyDataSetChanged()

        binding.emptyView.visibility =
            if (SystemUtils.listFavoriteTemplate.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener { finish() }
        adapter.onTemplateClick = FavoriteActionHandler(this, 0)
        adapter.onPositionClick = FavoriteActionHandler(this, 1)
    }

    override fun setupData() {
    }

    override fun onRestart() {
        super.onRestart()
        AdController.getInstance().loadBanner(this, getString(R.string.id_banner_template), binding.bannerContainer)
    }
}
