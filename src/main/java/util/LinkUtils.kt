package util

import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

/**
 * Turns a template link from the API into a loadable URL.
 */
object LinkUtils {
    /**
     * Links are relative to the API source that served them: BASE_URL_1 once the main source has
     * failed (isURLFail), BASE_URL otherwise. A link that is already a full URL is used as is.
     */
    @JvmStatic
    fun toUrl(link: String): String {
        if (link.startsWith("http://") || link.startsWith("https://")) return link
        val base = if (SystemUtils.isURLFail) SystemUtils.BASE_URL_1 else SystemUtils.BASE_URL
        return base + link
    }
}
