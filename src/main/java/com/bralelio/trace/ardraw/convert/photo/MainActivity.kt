/*
 * Shows activity_main edge to edge, with the window no longer fitting system windows and an
 * InsetsListener receiving the insets applied to frame_container.
 */
package com.bralelio.trace.ardraw.convert.photo

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import listeners.InsetsListener

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With fitting off, content can draw under the system bars, so handling insets falls to
        // the listener set below.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false)
        this.setContentView(R.layout.activity_main)
        // The !! throws NullPointerException if the layout has no frame_container.
        val rootLayout: View = this.findViewById(R.id.frame_container)!!
        val listener: InsetsListener = InsetsListener()
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, listener)
    }

    companion object {
        @JvmField
        val defaultFlags: Int = 0
    }
}
