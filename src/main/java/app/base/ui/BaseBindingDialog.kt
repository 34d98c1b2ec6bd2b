package app.base.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window

import androidx.annotation.LayoutRes
import androidx.databinding.e_2

import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import com.vungle.ads.internal.presenter.r_2

abstract class BaseBindingDialog(val activity: Activity) : Dialog(activity, 2132017477) {

    lateinit var binding: e_2
    val cancelable = true

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    final override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtils.setLocale(activity)
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = LayoutInflater.from(activity)
        binding = androidx.databinding.b_2.a(getLayoutId(), inflater, null)
        setContentView(binding.f)

        setCancelable(cancelable)

        setupViews()
        setOnDismissListener(r_2(this, 1))

    }
}
