/*
 * Base activity that hosts fragment content in a scroll view under a collapsing app bar. It
 * switches the toolbar's scroll behaviour on when the content overflows and off when it fits.
 * After initView configures the toolbar, each layout change of the fragment container recomputes
 * whether the scroll view can scroll. Only distinct results change the collapsing flags and the
 * fill-viewport mode, and both change together. The subscription is added to the activity's
 * disposables, and titles are mirrored into the collapsing toolbar layout.
 */
package md.medici.medici.main.fragmentContainer

import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityLightBinding
import md.medici.medici.utils.Marker
import md.medici.medici.utils.extensions.hideKeyboard
import com.jakewharton.rxbinding3.view.layoutChanges

abstract class LightActivity<VM: ViewModel>(
    classType: Class<VM>
) : MediciActivity<ActivityLightBinding, VM>(classType, ActivityLightBinding::inflate), Marker {
    private fun applyScrollFlags(canScrollVertically: Boolean) {
        val params = binding.toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // Zero flags keep the toolbar fixed, while scroll plus exit-until-collapsed lets it
        // collapse to its minimum height as content scrolls.
        params.scrollFlags = if (canScrollVertically) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            0
        }
        binding.toolbarLayout.layoutParams = params
    }

    // With scrolling enabled the visible extent shrinks by the app bar's offset and height.
    private fun canScrollVertically(): Boolean {
        val params = binding.toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        val scrollView = binding.scrollView
        val scrollExtent = if (params.scrollFlags == 0)
            scrollView.computeVerticalScrollExtent()
        else binding.scrollView.computeVerticalScrollExtent() - binding.appBarLayout.y.toInt() - binding.appBarLayout.height
        return scrollView.computeVerticalScrollRange() > scrollExtent
    }

    @CallSuper
    override fun initView() {
        configureToolbar(binding.toolbar)
        binding.fragmentContainer.layoutChanges()
            .map { canScrollVertically() }
            .distinctUntilChanged()
            .subscribe {
                applyScrollFlags(it)
                // Fill the viewport only when the content fits, so short content still stretches
                // to the full height.
                binding.scrollView.isFillViewport = !it
            }
            .addTo(disposables)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
    }

    override fun updateTitle(toolbar: Toolbar, title: CharSequence) {
        super.updateTitle(toolbar, title)
        binding.toolbarLayout.title = title
    }
}
