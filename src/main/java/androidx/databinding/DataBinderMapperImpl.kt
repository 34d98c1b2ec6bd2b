package androidx.databinding

import android.view.View

/**
 * Maps each data-binding layout to its binding class, as a data-binding build generates it.
 */
class DataBinderMapperImpl {
    fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        else -> null
    }
}
