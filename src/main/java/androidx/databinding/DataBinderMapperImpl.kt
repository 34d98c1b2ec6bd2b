/*
 * Turns a layout resource id into a new binding over a view that is already inflated. The five
 * data-binding layouts are matched by id in one when, and each binding is built straight on the
 * view.
 */
package androidx.databinding

import android.view.View

/**
 * Maps each data-binding layout to its binding class, as a data-binding build generates it.
 */
class DataBinderMapperImpl {
    /**
     * Any layout not listed here yields null instead of throwing, so callers must check the result
     * before using it.
     */
    fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        com.bralelio.trace.ardraw.convert.photo.R.layout.item_remote -> bindings.ItemBinding2(view)
        com.bralelio.trace.ardraw.convert.photo.R.layout.dialog_rate -> app.ui.binding.DialogRateBinding(view)
        com.bralelio.trace.ardraw.convert.photo.R.layout.dialog_action -> app.ui.binding.ActionDialogBinding(view)
        com.bralelio.trace.ardraw.convert.photo.R.layout.dialog_seekbar -> app.ui.binding.SeekBarDialogBinding(view)
        com.bralelio.trace.ardraw.convert.photo.R.layout.dialog_video_tutorial -> app.ui.binding.VideoTutorialDialogBinding(view)
        else -> null
    }
}
