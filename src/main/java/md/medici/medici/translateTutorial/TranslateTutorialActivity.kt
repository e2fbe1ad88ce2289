/*
 * Runs a swipeable tutorial whose pages come from TranslateTutorialViewModel.pages. Each page the
 * user selects in the pager goes to the view model's onPageChanged. The view model's subjects then
 * drive the Back, Next and Done buttons and the page label. Next and Back only change the pager's
 * current item, so their effect also returns through onPageSelected. Done and close both end the
 * activity.
 */
package md.medici.medici.translateTutorial

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.binding.TranslateTutorialBinding
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.rx.VisibilityComposer

class TranslateTutorialActivity: MediciActivity<TranslateTutorialBinding, TranslateTutorialViewModel>(
        TranslateTutorialViewModel::class.java,
        TranslateTutorialBinding::inflate
) {

    private val adapter by lazy { TranslateTutorialPagerAdapter(this) }

    /**
     * An empty array, so this screen declares no deep link content types.
     */
    override val supportedDeepLinkTypes: Array<LinkedContentType> = arrayOf()

    private fun configureViewPager() {
        val viewPager = binding.viewPager
        viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageScrollStateChanged(p0: Int) {}
            override fun onPageSelected(position: Int) {
                // ViewPager positions are zero-based, and the view model turns them into one-based
                // page numbers.
                viewModel.onPageChanged(position)
            }
        })
        // The data is set after the listener is attached. The view model's default values describe
        // the first page until a selection arrives.
        adapter.data = TranslateTutorialViewModel.pages
    }

    override fun initView() {
        configureViewPager()
        // Either button ends the activity with no extra work, so the two click streams share one
        // subscriber.
        Observable.merge(binding.doneButton.clicks(), binding.closeButton.clicks())
                .subscribe { finish() }
                .addTo(disposables)
        // Next and Back only step the pager. They are hidden, keeping their space, on the last and
        // first page respectively.
        binding.nextButton.clicks().subscribe { binding.viewPager.currentItem++ }.addTo(disposables)
        binding.backButton.clicks().subscribe { binding.viewPager.currentItem-- }.addTo(disposables)
        viewModel.isFirstPage.compose(VisibilityComposer(binding.backButton, View.INVISIBLE, invert = true)).subscribe().addTo(disposables)
        // The same last-page flag passes through both composers in turn, driving Next inverted and
        // Done directly.
        viewModel.isLastPage.compose(VisibilityComposer(binding.nextButton, View.INVISIBLE, invert = true)).compose(VisibilityComposer(binding.doneButton)).subscribe().addTo(disposables)
        viewModel.pageLabel.compose(TextComposer(binding.pageText)).subscribe().addTo(disposables)
    }

    /**
     * A single false for this screen.
     */
    override fun listenToRatingRequests(): Observable<Boolean> = Observable.just(false)
}
