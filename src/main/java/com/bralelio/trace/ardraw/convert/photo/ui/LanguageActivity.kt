/*
 * Shows the language picker in two modes, chosen by whether the launching intent carries a
 * "setting" extra: a first-run mode with a Done button, and a settings mode with a back arrow and
 * a change button. It builds a fixed list of seven languages, moves the device's current language
 * to the top as the active entry and hands the list to a RecyclerView adapter along with a
 * selection callback. Flags stored through SystemUtils decide the final button visibility and
 * where back goes: to SettingsActivity after the first language choice, or out of the app before
 * it.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.model.LanguageModel
import com.bralelio.trace.ardraw.convert.photo.model.isActivate
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils.onSingleClick
import app.ui.actions.LanguageSelectCallback
import views.ViewFinder
import ads.AdController
import app.adapter.LanguageAdapter
import app.base.ui.BaseBindingActivity
import v7.ActivityLanguageBinding
import app.ui.actions.LanguageActionHandler
import java.util.Locale

class LanguageActivity : BaseBindingActivity<ActivityLanguageBinding>() {
    private val languageList = ArrayList<LanguageModel>()
    /**
     * Seeded in setupViews from the stored preferred language.
     */
    var selectedLanguage = ""
    override fun createBinding(): ActivityLanguageBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_language, null, false)

        // Fails with the resource name of the first view the layout lacks
        fun <T : View> requireView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return (ViewFinder.findChildViewById(id, view) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        requireView<RelativeLayout>(R.id.adsContainer)
        val btnBack = requireView<ImageView>(R.id.btnBack)
        val btnChangeSetting = requireView<ImageView>(R.id.btnChangeSetting)
        val btnDoneFirst = requireView<ImageView>(R.id.btnDoneFirst)
        val root = view as ConstraintLayout
        val nativeContainer = requireView<FrameLayout>(R.id.nativeContainer)
        val rvLanguage = requireView<RecyclerView>(R.id.rvLanguage)
        val tvLanguage = requireView<TextView>(R.id.tvLanguage)
        val tvLanguageSetting = requireView<TextView>(R.id.tvLanguageSetting)
        return ActivityLanguageBinding(
            root, btnBack, btnChangeSetting, btnDoneFirst, nativeContainer, rvLanguage, tvLanguage, tvLanguageSetting
        )
    }

    override fun setupViews() {
        AdController.getInstance().loadNativeAd(this, getString(R.string.full_language), binding.nativeContainer, R.layout.ad_native_medium)
        binding.tvLanguage.isSelected = true
        binding.tvLanguageSetting.isSelected = true
        selectedLanguage = SystemUtils.getPreLanguage(this)
        // The extra's value is never read; only its presence picks the mode.
        if (intent.getStringExtra("setting") == null) {
            binding.tvLanguageSetting.visibility = View.GONE
            binding.tvLanguage.visibility = View.VISIBLE
            binding.btnDoneFirst.visibility = View.VISIBLE
            binding.btnChangeSetting.visibility = View.GONE
            binding.btnBack.visibility = View.GONE
        } else {
            binding.tvLanguageSetting.visibility = View.VISIBLE
            binding.tvLanguage.visibility = View.GONE
            binding.btnDoneFirst.visibility = View.GONE
            binding.btnChangeSetting.visibility = View.VISIBLE
            binding.btnBack.visibility = View.VISIBLE
        }
        languageList.clear()
        val currentLanguage = Locale.getDefault().language
        languageList.add(LanguageModel("en", "English"))
        languageList.add(LanguageModel("hi", "Hindi"))
        languageList.add(LanguageModel("es", "Spanish"))
        languageList.add(LanguageModel("fr", "French"))
        languageList.add(LanguageModel("pt", "Portuguese"))
        // Indonesian is listed as "in", the code Java's Locale reports for it, so it can match the
        // device language below.
        languageList.add(LanguageModel("in", "Indonesian"))
        languageList.add(LanguageModel("de", "German"))

        // A match is moved to index 0 and marked active, and the break is needed because the list
        // has just been mutated. For example, with the device on "fr" the order becomes fr, en,
        // hi, es, pt, in, de. With no match, such as "it", the order stays and no entry is active.
        for (i in languageList.indices) {
            if (languageList[i].code == currentLanguage) {
                val selectedItem = languageList[i]
                languageList.removeAt(i)
                languageList.add(0, selectedItem)
                languageList[0].isActivate = true
                break
            }
        }

        setupListeners()
        // This overrides the Done and Change visibility chosen from the intent extra above, so
        // those two buttons follow only the first-language flag; the extra still decides the
        // titles and the back arrow.
        if (!SystemUtils.isFirstLang(this)) {
            binding.btnDoneFirst.visibility = View.GONE
            binding.btnChangeSetting.visibility = View.VISIBLE
        } else if (SystemUtils.isFirstLang(this)) {
            binding.btnDoneFirst.visibility = View.VISIBLE
            binding.btnChangeSetting.visibility = View.GONE
        }

        val linearLayoutManager = LinearLayoutManager(this)
        val languageAdapter =
            LanguageAdapter(languageList, LanguageSelectCallback(this), this)
        binding.rvLanguage.layoutManager = linearLayoutManager
        binding.rvLanguage.adapter = languageAdapter

    }

    override fun setupListeners() {
        // Each button passes its own code to the shared handler: 0 for back, 1 for the first-run
        // Done button, 2 for the settings Change button.
        binding.btnBack.onSingleClick(LanguageActionHandler(this,0))
        binding.btnDoneFirst.onSingleClick(LanguageActionHandler(this,1))
        binding.btnChangeSetting.onSingleClick(LanguageActionHandler(this,2))
    }

    override fun setupData() {

    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After the default handling, a user past the first language choice is sent back to
        // SettingsActivity; during first run back closes the whole task instead.
        super.onBackPressed()
        if (!SystemUtils.isFirstLang(this)) {
            startActivity(Intent(this, SettingsActivity::class.java))
            finish()
        } else {
            finishAffinity()
        }
    }

    companion object {
        @JvmField
        val initialPosition: Int = 0
    }
}
