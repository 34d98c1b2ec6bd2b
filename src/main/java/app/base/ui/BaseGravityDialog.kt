/*
 * Base dialog that sits at a chosen gravity, inflates the data-binding layout named by layoutId
 * and is styled as a borderless, immersive window. Its width comes from matchWidth, and it cannot
 * be cancelled by the user. onCreate is final, so subclasses provide the layout and the hooks.
 */
package app.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

abstract class BaseGravityDialog(
    val hostContext: Context,
    val gravity: Int = Gravity.CENTER,
    val matchWidth: Boolean = false
) : Dialog(hostContext) {

    /**
     * Stored as plain ViewDataBinding, so subclasses must cast it to their generated binding type
     * to reach its views.
     */
    lateinit var binding: ViewDataBinding
    /**
     * Fixed at false, so the size depends only on matchWidth: true gives full width with wrapped
     * height, and false wraps both dimensions.
     */
    val matchHeight: Boolean = false

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun setupViews()
    abstract fun setupListeners()
    abstract fun setupData()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUtils.setLocale(hostContext)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = LayoutInflater.from(hostContext)
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
        setContentView(binding.root)

        // Back presses and outside taps are ignored, so the dialog closes only when code dismisses
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window!!.apply {
            setGravity(gravity)

            when {
                matchWidth && matchHeight -> setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                matchWidth && !matchHeight -> setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                !matchWidth && !matchHeight -> setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // A color of 0 is fully transparent, so only the layout's own background shows around
            // the content.
            setBackgroundDrawable(ColorDrawable(0))
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Resizes the window when the soft keyboard opens, so input fields stay visible above
            // it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Listeners are set up before the views here, which is the reverse of the order in the
        // activity base.
        setupListeners()
        setupViews()
        setOnDismissListener {
            dismiss()
        }
    }
}
