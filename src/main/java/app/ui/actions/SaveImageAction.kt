/*
 * Runs one of two actions on the result screen, chosen by mode. Mode 0 shows an ad through
 * AdController and passes it an ActivityNavigationTask. Any other mode writes the activity's
 * result bitmap to the shared image store as a PNG. Saving happens once per activity: isSaved is
 * set before the write, so a later tap only shows the already-saved message, even when the write
 * failed.
 */
package app.ui.actions

import ads.AdController
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.ui.SuccessfullyActivity

class SaveImageAction(private val activity: SuccessfullyActivity, private val mode: Int) :
    () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> {
                AdController.getInstance().showAd(
                    activity,
                    ActivityNavigationTask(
                        activity,
                        5
                    )
                )
            }

            else -> {
                if (!activity.isSaved) {
                    activity.isSaved = true
                    // resultBitmap must be set before this mode runs; a null value throws here.
                    val bitmap = activity.resultBitmap!!
                    val resolver = activity.contentResolver
                    // From SDK 29 the primary external volume is named explicitly; earlier
                    // releases use the single external images collection.
                    val collection = if (Build.VERSION.SDK_INT >= 29) {
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }

                    val contentValues = ContentValues().apply {
                        // The name carries the current time in milliseconds, so two saves get
                        // different names unless they fall in the same millisecond.
                        put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.png")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/AR")
                        // Media stores before SDK 29 have no such column, and an insert that names it throws.
                        if (Build.VERSION.SDK_INT < 29) remove(MediaStore.Images.Media.RELATIVE_PATH)
                    }
                    // insert returns null when the store refuses the row, which leads to the
                    // "Failed to create image Uri" toast.
                    val imageUri = resolver.insert(collection, contentValues)

                    if (imageUri != null) {
                        try {
                            val outputStream = resolver.openOutputStream(imageUri)
                            if (outputStream != null) {
                                // PNG is lossless, so the quality argument of 100 has no effect on
                                // the output.
                                bitmap.compress(
                                    Bitmap.CompressFormat.PNG,
                                    100,
                                    outputStream
                                )
                            }
                            outputStream?.close()
                            imageUri.toString()
                            Toast.makeText(
                                activity,
                                R.string.image_saved_to_gallery_successfully,
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (e: Exception) {
                            // Any exception from opening, compressing or closing the stream ends
                            // in this short failure toast.
                            e.printStackTrace()
                            Toast.makeText(activity, "Failed to save image", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(activity, "Failed to create image Uri", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(activity, R.string.image_saved_already, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
