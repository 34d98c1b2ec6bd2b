package app.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding.SheetDialogBinding
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet that asks whether a template is to be sketched or traced. The binding is ready once
 * show() has returned; the caller wires the two buttons.
 */
class SheetDialog(val activity: Activity) : BottomSheetDialog(activity) {
    lateinit var binding: SheetDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtils.setLocale(activity)
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_sheet, null, false)
        binding = SheetDialogBinding(view)
        setContentView(view)
    }
}
