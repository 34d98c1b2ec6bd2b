/*
 * Shows the settings screen with back, language, rate, privacy-policy and share rows and a banner
 * ad. createBinding inflates the layout and checks its views, setupViews loads the banner and
 * shows the rate row only while SystemUtils.isRate returns false, and setupListeners gives each
 * row a SettingsActionHandler chosen by an index. The back arrow reuses the activity's normal back
 * handling.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import app.ui.actions.SettingsActionHandler

import ads.AdController

import app.base.ui.BaseBindingActivity

import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

import databinding.SettingsBinding

import views.ViewFinder as ViewLookup

class SettingsActivity : BaseBindingActivity<SettingsBinding>() {

    override fun setupData() {


    }

    /**
     * setSelected(true) on the title lets a single-line TextView with marquee ellipsizing scroll,
     * since a marquee runs only on a selected or focused view.
     */
    override fun setupViews() {

        AdController.getInstance().loadBanner(this,getString(R.string.keyBannerSettings))
        (binding as SettingsBinding).txtTitle.setSelected(true)
        // isRate is checked each time setupViews runs, and a true result hides the rate row
        // completely, with no space left for it.
        if (SystemUtils.isRate(this)) {
            (binding as SettingsBinding).btnRate.setVisibility(View.GONE)
        } else {
            (binding as SettingsBinding).btnRate.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Each lookup is nested inside the previous one, so the first missing view ends the chain. The
     * four img views and actionBar are only checked to exist, and lineDivider is fetched as a
     * plain View, so any view type is accepted for it.
     */
    override fun createBinding(): SettingsBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_settings, null, false)
        // Look up each required view; the last id tried names the one that is missing
        var id = R.id.actionBar
        if (ViewLookup.findChildViewById(R.id.actionBar, view) as RelativeLayout? != null) {
            id = R.id.btnBack
            val btnBack = ViewLookup.findChildViewById(R.id.btnBack, view) as ImageView?
            if (btnBack != null) {
                id = R.id.btnLang
                val btnLang = ViewLookup.findChildViewById(R.id.btnLang, view) as RelativeLayout?
                if (btnLang != null) {
                    id = R.id.btnPolicy
                    val btnPolicy = ViewLookup.findChildViewById(R.id.btnPolicy, view) as RelativeLayout?
                    if (btnPolicy != null) {
                        id = R.id.btnRate
                        val btnRate = ViewLookup.findChildViewById(R.id.btnRate, view) as RelativeLayout?
                        if (btnRate != null) {
                            id = R.id.btnShare
                            val btnShare = ViewLookup.findChildViewById(R.id.btnShare, view) as RelativeLayout?
                            if (btnShare != null) {
                                id = R.id.frBanner
                                val frBanner = ViewLookup.findChildViewById(R.id.frBanner, view) as FrameLayout?
                                if (frBanner != null) {
                                    id = R.id.imgLang
                                    if (ViewLookup.findChildViewById(R.id.imgLang, view) as ImageView? != null) {
                                        id = R.id.imgPolicy
                                        if (ViewLookup.findChildViewById(R.id.imgPolicy, view) as ImageView? != null) {
                                            id = R.id.imgRate
                                            if (ViewLookup.findChildViewById(R.id.imgRate, view) as ImageView? != null) {
                                                id = R.id.imgShare
                                                if (ViewLookup.findChildViewById(R.id.imgShare, view) as ImageView? != null) {
                                                    id = R.id.lineDivider
                                                    val lineDivider = ViewLookup.findChildViewById<View>(R.id.lineDivider, view)
                                                    if (lineDivider != null) {
                                                        // The root cast happens only after all the earlier
                                                        // lookups have succeeded, just before txtTitle is
                                                        // checked.
                                                        val root = view as ConstraintLayout
                                                        id = R.id.txtTitle
                                                        val txtTitle = ViewLookup.findChildViewById(R.id.txtTitle, view) as TextView?
                                                        if (txtTitle != null) {
                                                            return SettingsBinding(root, btnBack, btnLang, btnPolicy, btnRate,
                                                                btnShare, frBanner, lineDivider, txtTitle)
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
        }
        // getResourceName turns the last id tried into its package:type/entry name for the
        // exception text.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * btnBack uses a plain click listener, while the four rows go through
     * SystemUtils.onSingleClick.
     */
    override fun setupListeners() {

        (binding as SettingsBinding).btnBack.setOnClickListener {

                onBackPressed()
        }
        // Indexes 0 to 3 send language, rate, policy and share to four separate
        // SettingsActionHandler instances.
        SystemUtils.onSingleClick((binding as SettingsBinding).btnLang, SettingsActionHandler(this,0))
        SystemUtils.onSingleClick((binding as SettingsBinding).btnRate,SettingsActionHandler(this,1))
        SystemUtils.onSingleClick((binding as SettingsBinding).btnPolicy, SettingsActionHandler(this,2))
        SystemUtils.onSingleClick((binding as SettingsBinding).btnShare,SettingsActionHandler(this,3))

    }

    companion object {
        @JvmField
        val defaultValue: Int = 0

        @JvmField
        val DEFAULT_INT: Int = 0
    }
}
