/*
 * Handles a click on the result screen by mode: mode 0 closes the activity, and any other mode
 * shares the result bitmap. The bitmap is written as a PNG into the app cache and turned into a
 * content URI through the app's FileProvider. It is then offered to other apps through a chooser,
 * with read permission granted.
 */
package app.ui.actions

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bralelio.trace.ardraw.convert.photo.ui.SuccessfullyActivity
import java.io.File
import java.io.FileOutputStream

class ShareClickListener(private val activity: SuccessfullyActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            else -> {
                val bitmap = activity.resultBitmap
                if (bitmap != null) {
                    val cachePath = File(activity.cacheDir, "images")
                    cachePath.mkdirs()
                    // A fixed file name means each share overwrites the file from the previous
                    // share.
                    val sharedFile = File(cachePath, "shared_image.png")
                    FileOutputStream(sharedFile).use { out ->
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            out
                        )
                    }
                    // The authority must match a provider declared for the app, here the package
                    // name plus ".fileprovider"; otherwise getUriForFile throws.
                    val sharedUri = FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.fileprovider",
                        sharedFile
                    )
                    val uriList = ArrayList<Uri>().apply {
                        add(sharedUri)
                    }
                    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                        type = "*/*"
                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                        // Without this flag the receiving app could not read the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    activity.startActivity(Intent.createChooser(shareIntent, "Share Images"))
                } else {
                    Toast.makeText(activity, "No image to share", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
