/*
 * Base activity that builds its layout from the ViewBinding a subclass supplies, then runs three
 * setup hooks in a fixed order. Because onCreate is final, subclasses can customize startup only
 * through these hooks, and the window flags set there are applied again on every resume.
 */
package app.base.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils


@Suppress("unused")
abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {
    lateinit var binding: T

    abstract fun createBinding(): T
    abstract fun setupViews()
    abstract fun setupListeners()
    abstract fun setupData()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(512, 512)
        window.decorView.systemUiVisibility = 12290
        SystemUtils.setLocale(this)

        // Assigned before setContentView and before the hooks, so all three hooks can read
        // binding; reading it any earlier throws UninitializedPropertyAccessException.
        binding = createBinding()
        setContentView(binding.getRoot())

        setupViews()
        setupListeners()
        setupData()
    }
    override fun onResume() {
        super.onResume()
        // Repeats the flags from onCreate so they hold again each time the activity returns to the
        // foreground.
        window.setFlags(512, 512)
        window.decorView.systemUiVisibility = 12290
    }

    fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = 4098

    }

}
