/*
 * Answers platform version questions: whether the device runs SDK 31 or later, or a pre-release
 * SDK 30 build whose codename ranks at or after "S".
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions as SdkExtensionCompat
import java.util.Locale

object VersionUtils {
    const val BASE_FLAG = 0

    init {
        if (Build.VERSION.SDK_INT >= 30) SdkExtensionCompat.getExtensionVersion(30)
        if (Build.VERSION.SDK_INT >= 30) SdkExtensionCompat.getExtensionVersion(0x1f)
        if (Build.VERSION.SDK_INT >= 30) SdkExtensionCompat.getExtensionVersion(0x21)
        if (Build.VERSION.SDK_INT >= 30) SdkExtensionCompat.getExtensionVersion(1000000)
    }

    // "REL" marks a final release build; only "BAKLAVA" is ranked, other codenames compare alphabetically.
    @JvmStatic
    fun isCodenameAtLeast(targetCodename: String, codename: String): Boolean {
        if ("REL" == codename) return false
        val pri = if (codename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
        val tgt = if (targetCodename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
        // Only one side ranked: the ranked side wins, so codename "BAKLAVA" against target "S"
        // gives true, and codename "S" against target "BAKLAVA" gives false.
        return if (pri != null && tgt != null) {
            pri >= tgt
        } else if (pri == null && tgt == null) {
            // Neither side is ranked, so the order is case-insensitive string order: "Tiramisu"
            // against target "S" gives true because T sorts after S.
            codename.uppercase(Locale.ROOT).compareTo(targetCodename.uppercase(Locale.ROOT)) >= 0
        } else pri != null
    }

    @JvmStatic
    fun isAtLeastAndroid12(): Boolean {
        // The codename check only matters on SDK 30, where a preview build still reports 30 but
        // carries a codename; a final build reports "REL" and fails it.
        return Build.VERSION.SDK_INT >= 31 || (Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME))
    }

}
