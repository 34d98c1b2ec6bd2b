package app.ui.receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.bralelio.trace.ardraw.convert.photo.ui.NoInternetActivity

/**
 * Hears connectivity changes for one screen, chosen by kind: 9 is the intro, which opens
 * NoInternetActivity when the network is lost; 10 is NoInternetActivity itself, which closes once
 * the network is back.
 */
class NetworkChangeReceiver(private val activity: Activity, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connected = isConnected(context)
        when (kind) {
            9 -> if (!connected) {
                activity.startActivity(
                    Intent(activity, NoInternetActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
            10 -> if (connected) {
                activity.finish()
            }
        }
    }

    companion object {
        @Suppress("DEPRECATION")
        fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
