package app.dialogs

import a4.E_2
import a4.L_2
import a4.b0_2
import a4.q_2
import a4.s0
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.util.Log
import android.view.Surface
import androidx.lifecycle.G_2
import app.base.ui.BaseGravityDialog
import app.ui.actions.SketchingActionHandler
import app.ui.binding.VideoTutorialDialogBinding
import app.ui.listeners.DialogClickListener
import b5.B_2
import b5.y_2
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * When type equals SKETCH_FEATURE, the sketch clip plays. Any other value plays the trace clip.
 */
class VideoTutorialDialog(
    private val context: Context,
    private val type: String
) : BaseGravityDialog(context, matchWidth = true) {
    var onFinished: SketchingActionHandler? = null
    var player: E_2? = null
    override val layoutId: Int = R.layout.dialog_video_tutorial

    override fun setupViews() {
        (binding as VideoTutorialDialogBinding).n.setOnClickListener(DialogClickListener(this, 10))
    }

    override fun setupListeners() {
        try {
            // Only one player is built. Later calls reuse it until releasePlayer() clears the
            // field.
            if (player == null) {
                val builder = q_2(context)
                b5.a_2.m(!builder.r)
                builder.r = true
                player = E_2(builder)
                (binding as VideoTutorialDialogBinding).o.player = player
                val fromUri: b0_2 =
                    if (type == SystemUtils.SKETCH_FEATURE) b0_2.a(Uri.parse("https://media.example/public/app/ardrawing2/intro/ar2/tutorial_sketch.mp4"))
                    else b0_2.a(Uri.parse("https://media.example/public/app/ardrawing2/intro/ar2/tutorial_trace.mp4"))
                player!!.v(fromUri)
                player!!.P()
                player!!.U(true)
            }
        } catch (e: Exception) {
            Log.e("TutorialDialog", "Exc: $e")
            this.dismiss()
        }
    }

    override fun setupData() {
        // The player is released before onFinished runs, so the callback never sees a live player.
        releasePlayer()
        onFinished?.invoke()
    }

    fun releasePlayer() {
        val exoPlayer = this.player
        // Does nothing when no player exists. Because player is nulled at the end, repeated calls
        // are no-ops.
        if (exoPlayer != null) {
            val message = StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [ExoPlayerLib/2.19.1] [")
                .append(B_2.e).append("] [")
            val registeredModules = L_2.a
            // L_2.b is read while holding the lock on the L_2 class.
            val modules = synchronized(L_2::class.java) {
                L_2.b
            }
            b5.a_2.A("ExoPlayerImpl", message.append(modules).append("]").toString())
            exoPlayer.b0()
            if (B_2.a < 21) {
                val audioTrack: AudioTrack? = exoPlayer.R
                if (audioTrack != null) {
                    audioTrack.release()
                    exoPlayer.R = null
                }
            }
            exoPlayer.C.k()
            val c = exoPlayer.D
            c.c = null
            c.a()
            if (!exoPlayer.n.x()) {
                exoPlayer.o.e(10, W5.h_2(7))
            }
            exoPlayer.o.d()
            exoPlayer.l.a.removeCallbacksAndMessages(null)
            val source: a5.f_2 = exoPlayer.w
            val eventCollector: b4.d_2 = exoPlayer.u
            @Suppress("UNCHECKED_CAST")
            val listeners = (source as a5.u_2).b.c as CopyOnWriteArrayList<a5.e_2>
            // Detach the entries registered for this player's collector
            for (listener in listeners) {
                // Entries are matched by identity to this player's collector. Removing during the
                // loop is allowed because CopyOnWriteArrayList iterates over a snapshot.
                if (listener.b === eventCollector) {
                    listener.c = true
                    listeners.remove(listener)
                }
            }
            val info: s0 = exoPlayer.j0
            if (info.o) {
                exoPlayer.j0 = info.a()
            }
            val idleInfo: s0 = exoPlayer.j0.f(1)
            exoPlayer.j0 = idleInfo
            val resetInfo: s0 = idleInfo.b(idleInfo.b)
            exoPlayer.j0 = resetInfo
            resetInfo.p = resetInfo.r
            exoPlayer.j0.q = 0L
            val collector: b4.d_2 = exoPlayer.u
            val handler: y_2 = collector.j
            b5.a_2.n(handler)
            handler.c(G_2(collector, 1))
            exoPlayer.k.a()
            exoPlayer.R()
            val surface: Surface? = exoPlayer.T
            // The surface is released once and the field is cleared, so it is never released
            // twice.
            if (surface != null) {
                surface.release()
                exoPlayer.T = null
            }
            exoPlayer.e0 = O4.c_2.c
            // The field is cleared last, so the next setupListeners() builds a fresh player.
            this.player = null
        }
    }
}
