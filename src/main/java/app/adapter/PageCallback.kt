package app.adapter

import androidx.viewpager2.widget.ViewPager2
import com.bralelio.trace.ardraw.convert.photo.ui.IntroActivity

/**
 * Page-change callback chosen by kind. Kind 2 is the intro pager: it records whether the last
 * slide is showing.
 */
class PageCallback(private val owner: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        when (kind) {
            2 -> {
                val activity = owner as IntroActivity
                val count = activity.binding.viewPager.adapter?.itemCount ?: 0
                activity.isLastPage = position == count - 1
            }
        }
    }
}
