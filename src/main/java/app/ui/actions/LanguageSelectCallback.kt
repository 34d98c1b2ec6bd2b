package app.ui.actions

import com.bralelio.trace.ardraw.convert.photo.model.LanguageModel
import com.bralelio.trace.ardraw.convert.photo.ui.LanguageActivity

/**
 * Called by the language list when a row is tapped: the tapped code becomes the language that
 * Done (or the settings tick) saves.
 */
class LanguageSelectCallback(private val activity: LanguageActivity) : (LanguageModel) -> Unit {
    override fun invoke(language: LanguageModel) {
        activity.selectedLanguage = language.code
    }
}
