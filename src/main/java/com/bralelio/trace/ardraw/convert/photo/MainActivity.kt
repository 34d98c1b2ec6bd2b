package com.bralelio.trace.ardraw.convert.photo

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.G_2
import androidx.activity.H_2
import androidx.activity.o_2
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.activity.r_2
import androidx.activity.s_2
import androidx.activity.t_2
import base.ThemedActivity
import compat.ViewState
import edge.EventLogger
import listeners.InsetsListener

class MainActivity : ThemedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lightScrim: Int = o_2.a
        val detector = G_2.f as (Resources) -> Boolean
        val statusBarStyle: H_2 = H_2(0, 0, detector)
        val lightNavigationBarStyle: H_2 =
            H_2(o_2.a, o_2.b, detector)
        val decorView: View = this.getWindow().getDecorView() as View
        // Both flags come from the same detector on the same resources, so they always match.
        val statusBarIsDark: Boolean = detector.invoke(decorView.getResources())
        val navigationBarIsDark: Boolean = detector.invoke(decorView.getResources())
        // Pick the system bar implementation for the running API level
        val sdkInt: Int = Build.VERSION.SDK_INT
        // The first matching branch wins: 30 and up, 29, 28, 26–27, then everything below 26.
        val barController23: EventLogger =
            if (sdkInt >= 30) {
                t_2()
            } else if (sdkInt >= 29) {
                s_2()
            } else if (sdkInt >= 28) {
                r_2()
            } else if (sdkInt >= 26) {
                q_2()
            } else {
                p_2()
            }
        // Bar styles and window setup are applied before setContentView inflates the layout.
        barController23.applyStyle(
            statusBarStyle,
            lightNavigationBarStyle,
            this.getWindow(),
            decorView,
            statusBarIsDark,
            navigationBarIsDark
        )
        barController23.applyWindow(this.getWindow())
        this.setContentView(R.layout.activity_main)
        // frame_container must exist in activity_main; a null result fails the assignment to a
        // non-null View.
        val rootLayout: View = this.findViewById(R.id.frame_container)
        val listener: InsetsListener = InsetsListener(17)
        ViewState.setOnApplyInsets(rootLayout, listener)
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val defaultFlags: Int = 0
    }
}
