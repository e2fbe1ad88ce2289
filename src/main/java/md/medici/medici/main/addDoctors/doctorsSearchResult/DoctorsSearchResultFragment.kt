/*
 * Shows the results of a provider search. The ProviderLocation passed through the fragment
 * arguments is pushed into the view model's searchParams, which drive the name and city labels.
 * observeDoctors output is wrapped into an adapter model and rendered by a reload adapter. The
 * first searchPractitioners call runs at once, and later calls follow scroll-listener emissions.
 * The fragment passes itself as the DoctorsSearchResultView, and every subscription is added to
 * disposables.
 */
package md.medici.medici.main.addDoctors.doctorsSearchResult

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.MediciFragment
import md.medici.medici.data.dto.NpiSearchPractitioner
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.binding.DoctorsSearchResultBinding
import md.medici.medici.main.addDoctors.ProviderLocation
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.contacts.invite.InviteActivity
import md.medici.medici.utils.ListenerMarker
import md.medici.medici.utils.ProgressIndicator
import md.medici.medici.utils.RxOnBottomScrollListener
import md.medici.medici.utils.Snackbars
import md.medici.medici.utils.Views
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.recyclerView.MediciReloadAdapter
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.rx.VisibilityComposer

class DoctorsSearchResultFragment :
    MediciFragment<DoctorsSearchResultBinding, DoctorsSearchResultViewModel>(
        DoctorsSearchResultViewModel::class.java,
        DoctorsSearchResultBinding::inflate
    ),
    ListenerMarker,
    DoctorsSearchResultView {

    private val adapter =
        MediciReloadAdapter<DoctorsSearchItemLayout>(DoctorsSearchItemLayout.Companion::inflate)
    /**
     * Built on first use, so this throws if the fragment has no context by then; adding it to
     * disposables ties its cleanup to the fragment's other subscriptions.
     */
    private val progressIndicator: ProgressIndicator by lazy {
        ProgressIndicator(context!!).apply { addTo(disposables) }
    }

    override fun execute(observable: Observable<Unit>) {
        // Errors go to errorHandler and end the stream quietly instead of reaching subscribe(),
        // which has no error callback.
        observable.catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        val listener =
            RxOnBottomScrollListener(layoutManager, viewModel.canLoadMore)
        binding.recyclerView.addOnScrollListener(listener)
        (arguments?.getSerializable(ARG_SEARCH_PARAMS) as? ProviderLocation)?.also {
            viewModel.searchParams.onNext(it)
        }
        // This subscribe is the first use of progressIndicator, so the lazy indicator is created
        // here.
        viewModel.chatActivityIndicator.subscribe(progressIndicator)
        viewModel.activityIndicator.compose(
            VisibilityComposer(binding.toolbarProgress.progressBarContainer, View.INVISIBLE)
        ).subscribe().addTo(disposables)

        // The list shows when there are results, the empty view when there are none
        viewModel.observeDoctors()
            .map { DoctorsSearchResultAdapterModel(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(adapter::update)
            .map { it.items.isNotEmpty() }
            .distinctUntilChanged()
            .compose(VisibilityComposer(binding.recyclerView))
            .compose(
                VisibilityComposer(
                    Views.createEmptySearchResultsView(
                        binding.listContainer,
                        if (isPractitionersFlavor())
                            R.string.no_colleagues_found
                        else
                            R.string.no_doctors_found
                    ),
                    invert = true
                )
            )
            .subscribe()
            .addTo(disposables)
        // Each new ProviderLocation updates the provider name label.
        viewModel.searchParams
            .map { it.getProviderName() }
            .compose(TextComposer(binding.nameTextView))
            .subscribe()
            .addTo(disposables)
        // A null city becomes an empty string, which clears the label instead of showing stale
        // text.
        viewModel.searchParams
            .map { it.getLocation().city ?: "" }
            .compose(TextComposer(binding.locationTextView))
            .subscribe()
            .addTo(disposables)

        // Tapping the toolbar card acts like the back button.
        binding.toolbarCardView.clicks()
            .subscribe {
                activity?.onBackPressed()
            }
            .addTo(disposables)

        // startWith(Unit) triggers the first search without any scrolling; after that, each
        // listener emission starts another searchPractitioners call via flatMap.
        listener.toObservable().startWith(Unit).flatMap {
            viewModel.searchPractitioners(errorHandler, this)
        }.subscribe()
            .addTo(disposables)
    }

    /**
     * With a search result, the invite is built from that practitioner; with null, it falls back
     * to a blank invite for the PRACTITIONER role. The cast assumes the host activity is a
     * MediciActivity.
     */
    fun invite(doctor: NpiSearchPractitioner?): Observable<Unit> {
        val inviteIntent =
            if (doctor != null) {
                InviteActivity.newInstance(context!!, doctor)
            } else {
                InviteActivity.newInstance(context!!, ContactRole.PRACTITIONER)
            }

        return (activity as MediciActivity<*, *>).inviteContact(inviteIntent)
    }

    override fun openProfile(userUid: String) {
        startActivity(DoctorProfileActivity.newIntent(context!!, userUid))
    }

    override fun showInvitationResult() = Snackbars
        .makeInviteSent(activityRootView, ContactRole.PRACTITIONER)
        .show()

    companion object {
        private const val ARG_SEARCH_PARAMS = "ARG_SEARCH_PARAMS"

        // The params are stored as a Serializable under ARG_SEARCH_PARAMS, which is the key
        // initView reads back.
        fun newInstance(searchParams: ProviderLocation): DoctorsSearchResultFragment {
            return DoctorsSearchResultFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SEARCH_PARAMS, searchParams)
                }
            }
        }
    }
}
