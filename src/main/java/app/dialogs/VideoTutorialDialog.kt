/*
 * Full-width dialog that streams a tutorial video with ExoPlayer. setupListeners builds the player
 * when there is none, binds it to the layout's player view and starts the clip chosen by type.
 * setupData releases the player and then calls onFinished. Because releasePlayer clears the field,
 * a later setupListeners call builds a fresh player.
 */
package app.dialogs

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.util.Log
import android.view.Surface
import app.base.ui.BaseGravityDialog
import app.ui.actions.SketchingActionHandler
import app.ui.binding.VideoTutorialDialogBinding
import app.ui.listeners.DialogClickListener
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import java.util.concurrent.CopyOnWriteArrayList

class VideoTutorialDialog(
    private val context: Context,
    private val type: String
) : BaseGravityDialog(context, matchWidth = true) {
    @JvmField
    var onFinished: SketchingActionHandler? = null
    var player: ExoPlayer? = null
    override val layoutId: Int = R.layout.dialog_video_tutorial

    override fun setupViews() {
        (binding as VideoTutorialDialogBinding).n.setOnClickListener(DialogClickListener(this, 10))
    }

    override fun setupListeners() {
        try {
            // The null check stops repeated calls from creating a second player while one is
            // alive.
            if (player == null) {
                player = ExoPlayer.Builder(context).build()
                (binding as VideoTutorialDialogBinding).o.player = player
                // A type equal to SystemUtils.SKETCH_FEATURE picks the sketch clip; any other
                // value picks the trace clip.
                val fromUri: MediaItem =
                    if (type == SystemUtils.SKETCH_FEATURE) MediaItem.fromUri(Uri.parse("https://media.example/public/app/ardrawing2/intro/ar2/tutorial_sketch.mp4"))
                    else MediaItem.fromUri(Uri.parse("https://media.example/public/app/ardrawing2/intro/ar2/tutorial_trace.mp4"))
                player!!.setMediaItem(fromUri)
                player!!.prepare()
                player!!.playWhenReady = true
            }
        } catch (e: Exception) {
            // An exception while building or loading is logged, and the dialog closes instead of
            // showing an empty player.
            Log.e("TutorialDialog", "Exc: $e")
            this.dismiss()
        }
    }

    override fun setupData() {
        releasePlayer()
        onFinished?.invoke()
    }

    fun releasePlayer() {
        val exoPlayer = this.player
        if (exoPlayer != null) {
            exoPlayer.release()
            this.player = null
        }
    }
}
