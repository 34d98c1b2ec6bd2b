package androidx.databinding

import android.view.View

/**
 * Maps each data-binding layout to its binding class, as a data-binding build generates it.
 */
class DataBinderMapperImpl {
    fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        com.bralelio.trace.ardraw.convert.photo.R.layout.item_remote -> bindings.ItemBinding2(view)
        com.bralelio.trace.ardraw.convert.photo.R.layout.dialog_rate -> app.ui.binding.DialogRateBinding(view)
        else -> null
    }
}
