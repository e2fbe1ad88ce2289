/*
 * Shows past consultations as a paged list with sticky month-year headers, and opens a summary
 * screen in onConsultationClick. initView attaches the single adapter instance to the RecyclerView
 * and to the header decoration, so both read the same list. It also reports the first visible
 * position and the last visible item's date to the view model on every scroll. It then subscribes
 * to consultation pages, to a has-consults flag that drives the list and empty-state visibility,
 * and to the view model's scroll stream. Each subscription is added to disposables.
 */
package md.medici.medici.main.settings.consultHistory

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.medici.R
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import kotlin.math.max

import md.medici.medici.MediciFragment
import md.medici.medici.data.dto.Consultation
import md.medici.medici.binding.ConsultHistoryBinding
import md.medici.medici.main.settings.consultSummary.ConsultSummaryFragment
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.replace
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.VisibilityComposer

class ConsultHistoryFragment : MediciFragment<ConsultHistoryBinding, ConsultHistoryViewModel>(
    ConsultHistoryViewModel::class.java, ConsultHistoryBinding::inflate
), TitleProvider, ReceiverMarker, ActivityIndicatorProvider, ConsultHistoryListener {
    override val title: Title.ResourceText = Title.ResourceText(R.string.consult_history)
    /**
     * One instance per fragment, because the scroll listener's date lookups must read the list
     * that submitList fills.
     */
    private val adapter: ConsultHistoryAdapter = ConsultHistoryAdapter()

    override val activityIndicator: RxActivityIndicator get() = viewModel.activityIndicator

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun provideContext(): Context = context!!

    override fun initView() {
        val context = context!!
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.run {
            this@run.adapter = this@ConsultHistoryFragment.adapter
            this@run.layoutManager = layoutManager
            itemAnimator = null
            val headerItemDecoration = StickyRecyclerHeadersDecoration(
                this@ConsultHistoryFragment.adapter
            )
            addItemDecoration(headerItemDecoration)
            // Each scroll event reports two things: a page size and the date of the last visible
            // item.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The first visible position is clamped so a negative value stores a page size of 0.
                    viewModel.setPageSize(max(layoutManager.findFirstVisibleItemPosition(), 0))
                        // Negative last visible positions are skipped; otherwise that item's end date
                        // is stored as the last visible date.
                        layoutManager.findLastVisibleItemPosition().takeIf { it >= 0 }?.let {
                        viewModel.setLastVisibleDate(this@ConsultHistoryFragment.adapter.getDate(it))
                    }
                }
            })
        }



        // This fragment is passed to the view model. Pages are switched to the main thread before
        // submitList, because the adapter must be updated on the UI thread.
        viewModel.observeConsultations(this).observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapter::submitList).addTo(disposables)

        // One has-consults stream drives two composers: one for the recycler view, and one
        // inverted for the empty-state view. The empty subscribe exists only to run their side
        // effects.
        viewModel.observeHasConsults().compose(VisibilityComposer(binding.recyclerView))
            .compose(VisibilityComposer(binding.emptyStateView, invert = true)).subscribe().addTo(
                disposables
            )
        // listenToScroll receives the fragment's errorHandler, and its subscription is added to
        // disposables like the others.
        viewModel.listenToScroll(errorHandler).subscribe().addTo(disposables)
    }

    /**
     * Replaces the contents of fragment_container with a summary built from the given
     * consultation.
     */
    override fun onConsultationClick(consultation: Consultation) {
        parentFragmentManager.replace(
            ConsultSummaryFragment.newInstance(consultation),
            R.id.fragment_container
        )
    }
}
