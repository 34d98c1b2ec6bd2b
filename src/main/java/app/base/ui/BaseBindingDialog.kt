/*
 * Base dialog that inflates the data-binding layout named by layoutId, using the owning activity
 * for both locale and inflation, and then hands control to setupViews. onCreate is final, so
 * subclasses only provide the layout and the view setup.
 */
package app.base.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

abstract class BaseBindingDialog<B : ViewDataBinding>(val activity: Activity) : Dialog(activity, 2132017477) {

    lateinit var binding: B
    val cancelable = true

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun setupViews()

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the locale is already set when the layout inflates below.
        SystemUtils.setLocale(activity)
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = LayoutInflater.from(activity)
        // Inflated with no parent and not attached; setContentView then gives the view its parent.
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
        setContentView(binding.root)

        // cancelable is a fixed true, so back presses and outside taps always close this dialog.
        setCancelable(cancelable)

        setupViews()
        setOnDismissListener { dismiss() }

    }
}
