/*
 * Runs the home screen: it feeds view-model streams into a horizontal card carousel and a vertical
 * invitation list, and handles the actions those cards call back through HomeActions. The
 * horizontal model is rebuilt from the latest carousel, country, state and skeleton-loading values
 * together. Activities started through activityResult report back into the view model, mostly by
 * refreshing the carousel. Streams set up in initView are added to disposables, while the
 * date-of-birth prompt from onResume goes to foregroundDisposables. Errors from the actions are
 * passed to errorHandler, and each stream then completes instead of failing.
 */
package md.medici.medici.main.home

import android.Manifest
import android.view.ContextThemeWrapper
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.addTo
import java.util.Optional
import md.medici.design.utils.CornerSpec
import md.medici.design.utils.dp
import md.medici.medici.MediciFragment
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.PractitionerCarouselSlot
import md.medici.medici.data.dto.StateCode
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.toPractitioner
import md.medici.medici.binding.HomeBinding
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startFragmentContainerActivity
import md.medici.medici.main.home.recyclerView.HomeCardLayout
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeActivity
import md.medici.medici.main.settings.dob.DobFragment
import md.medici.medici.main.stateSearch.StateSearchActivity
import md.medici.medici.utils.ListenerMarker
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.needStateDetection
import md.medici.medici.utils.extensions.offsetChanges
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.recyclerView.MediciReloadAdapter
import md.medici.medici.utils.recyclerView.SpacingItemDecoration
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.rx.trackError
import com.medici.R

class HomeFragment : MediciFragment<HomeBinding, HomeViewModel>(
    HomeViewModel::class.java,
    HomeBinding::inflate
), ListenerMarker, HomeActions {

    /**
     * Both adapters inflate HomeCardLayout cells and show only what the last reload call gave
     * them, so every update passes a complete new model.
     */
    private val hAdapter = MediciReloadAdapter<HomeCardLayout>(HomeCardLayout.Companion::inflate)
    private val vAdapter = MediciReloadAdapter<HomeCardLayout>(HomeCardLayout.Companion::inflate)

    override fun initView() {
        with(binding) {
            horizontalRecyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false)
            horizontalRecyclerView.adapter = hAdapter
            horizontalRecyclerView.itemAnimator = null
            horizontalRecyclerView.addItemDecoration(SpacingItemDecoration(10.dp, 10.dp))

            // Shows placeholder cards at once, before combineLatest below has a value from all
            // four sources, and locks scrolling so the placeholders cannot be scrolled.
            if (viewModel.isSkeletonLoading()) {
                hAdapter.reload(HomeAdapterModelH.skeleton())
                horizontalRecyclerView.setScrollEnabled(false)
            }
            // Emits nothing until every source has emitted once; after that, any one change
            // rebuilds the whole carousel model with the latest values of the other three.
            Observable.combineLatest(
                viewModel.observeCarousel(),
                viewModel.observeCountry(),
                viewModel.observeState(),
                viewModel.observeSkeletonLoading(),
                Function4 { doctors: List<PractitionerCarouselSlot>, country: CountryCode, state: Optional<StateCode>, isSkeletonLoading: Boolean ->
                    HomeAdapterModelH(doctors, country, state.orNull(), isSkeletonLoading, this@HomeFragment)
                }
            )
                .observeOn(mainThread())
                .subscribe(hAdapter::reload)
                .addTo(disposables)
            // Scrolling stays disabled for as long as the skeleton flag is true and comes back
            // when it turns false.
            viewModel.observeSkeletonLoading()
                .observeOn(mainThread())
                .subscribe {
                    horizontalRecyclerView.setScrollEnabled(!it)
                }
                .addTo(disposables)

            verticalRecyclerView.layoutManager = LinearLayoutManager(context)
            verticalRecyclerView.adapter = vAdapter
            verticalRecyclerView.itemAnimator = null
            // distinctUntilChanged skips reloads when the invitation list is equal to the last
            // one.
            viewModel.observeInvitations()
                .distinctUntilChanged()
                .map { HomeAdapterModelV(it, this@HomeFragment) }
                .observeOn(mainThread())
                .subscribe(vAdapter::reload)
                .addTo(disposables)

            // Moves the state selector between its collapsed and expanded positions as the app bar scrolls
            appBarLayout.offsetChanges()
                .subscribe { currentOffset ->
                    val totalScrollRange = appBarLayout.height - toolbar.height
                    // Example: app bar 300 and toolbar 100 give a range of 200; offset 0 gives
                    // ratio 1 (expanded) and offset -200 gives ratio 0 (collapsed).
                    val ratio = 1f - Math.abs(currentOffset).toFloat() / totalScrollRange

                    // These are integer pixel values. With a selector 40 high, yBottom = 200 + 30
                    // = 230, which centres it in the toolbar once the bar has scrolled up 200.
                    // yTop = 100 + 80 = 180, which centres it in the area below the toolbar.
                    val yBottom = totalScrollRange + ((toolbar.height - stateSelector.height) / 2)
                    val yTop = toolbar.height + (totalScrollRange - stateSelector.height) / 2
                    // Interpolates linearly: ratio 1 gives 180 and ratio 0 gives 230.
                    stateSelector.translationY = yBottom + (yTop - yBottom) * ratio
                }
                .addTo(disposables)

            // The selector is shown only for countries whose needStateDetection is true.
            viewModel.observeCountry()
                .map { it.needStateDetection }
                .compose(VisibilityComposer(stateSelector))
                .subscribe()
                .addTo(disposables)

            // The picker result counts only when it is OK; cancelled results are dropped and leave
            // the state unchanged.
            stateSelector
                .clicksOnce()
                .map {
                    StateSearchActivity.createIntent(context!!)
                }
                .flatMap { activityResult.start(it).toObservable() }
                .filter { it.isOk() }
                .subscribe {
                    val data = it.data
                    val key = StateCode::class.java.simpleName
                    // The state is read from an extra keyed by StateCode's simple class name. If
                    // the extra is missing or null, null is passed on, so the OK result still
                    // reaches updateState without a state.
                    val state = if (data.hasExtra(key) && data.getSerializableExtra(key) != null) {
                        data.getSerializableExtra(key) as StateCode
                    } else {
                        null
                    }
                    viewModel.updateState(state)
                }
                .addTo(disposables)

            // A chosen state shows its name and hides the chevron; with no state only the chevron
            // shows.
            viewModel.observeState()
                .observeOn(mainThread())
                .subscribe { state ->
                    if (state.isPresent) {
                        stateTextView.text = state.orNull()!!.name
                        stateTextView.isVisible = true
                        stateChevron.isVisible = false
                    } else {
                        stateTextView.isVisible = false
                        stateChevron.isVisible = true
                    }
                }
                .addTo(disposables)

            // The spinner is started by the swipe gesture and cleared only when carousel loading
            // reports false below; true values are ignored.
            swipeRefresh.setOnRefreshListener {
                viewModel.refreshCarousel()
            }
            swipeRefresh.setColorSchemeResources(
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.orange
            )
            viewModel.observeCarouselLoading()
                .observeOn(mainThread())
                .subscribe {
                    if (!it) {
                        swipeRefresh.isRefreshing = false
                    }
                }
                .addTo(disposables)

            // Both calls return a subscription that lives in disposables, so they stop together
            // with the fragment's other streams.
            viewModel.initializeState()
                .addTo(disposables)

            viewModel.listenToCarouselUpdates(errorHandler)
                .addTo(disposables)
        }
    }

    /**
     * The carousel reloads only when the activation screen returns OK.
     */
    override fun onAddCode() {
        Observable.just(EnterActivationCodeActivity.newIntent(context!!))
            .flatMap { activityResult.start(it).toObservable() }
            .filter { it.isOk() }
            .subscribe {
                viewModel.refreshCarousel()
            }
            .addTo(disposables)
    }

    /**
     * getCurrentState receives the permission request as a callback and emits whether a state was
     * found. Only false shows the dialog. Errors are sent to errorHandler, and the stream then
     * ends without showing it.
     */
    override fun onDetectState() {
        viewModel.getCurrentState {
            requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        }
            .catchErrorJustComplete(errorHandler)
            .filter { !it }
            .subscribe {
                MaterialAlertDialogBuilder(ContextThemeWrapper(context!!, R.style.AppTheme))
                    .setTitle(R.string.state_not_detected)
                    .setMessage(getString(R.string.current_state_not_detected))
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
            .addTo(disposables)
    }

    /**
     * The carousel reloads whenever the container screen returns, whatever its result code.
     */
    override fun onFindDoctor() {
        Observable.just(FragmentContainerActivity.createIntent(context!!, FragmentContainerActivityStartItem.ADD_DOCTORS))
            .flatMap { activityResult.start(it).toObservable() }
            .subscribe { viewModel.refreshCarousel() }
            .addTo(disposables)
    }

    override fun onLaunchTriageChat(slot: PractitionerCarouselSlot) {
        // If startChat fails, the error is reported and launchChat is skipped.
        viewModel.startChat(slot.toPractitioner().uid, errorHandler)
            .doOnNext { viewModel.launchChat(it.chatId) }
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Opens the link in the app's own web view screen.
     */
    override fun onLink(link: String) {
        startActivity(WebViewActivity.newIntent(context!!, link))
    }

    override fun onOpenPendingContacts() {
        FragmentContainerActivityStartItem.PENDING_CONTACTS.startFragmentContainerActivity(context!!)
    }

    /**
     * trackError reports a failure to the card's own activity indicator; errorHandler also gets
     * it, and the stream completes so disposables is not affected.
     */
    override fun onReplyToInvitation(contact: Contact, accept: Boolean, activityIndicator: RxActivityIndicator) {
        viewModel.replyToInvitation(contact, accept)
            .trackError(activityIndicator)
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Runs on every resume. take(1) shows the dialog at most once for each subscription, but a
     * later resume subscribes again and can show it again while needDobInput still emits true.
     */
    override fun onResume() {
        super.onResume()
        viewModel
            .needDobInput()
            .filter { it }
            .take(1)
            .observeOn(mainThread())
            .subscribe {
                // activity!! throws if the fragment is detached by the time the value arrives on
                // the main thread.
                DobFragment.newInstance(isDialog = true).show(activity!!)
            }
            .addTo(foregroundDisposables)
    }

    /**
     * The tapped image is the shared element for the transition into the profile, matched by the
     * transition name resource. Carousel profiles use a 10dp corner spec built with gravity.
     */
    override fun onViewProfile(slot: PractitionerCarouselSlot, imageView: ImageView) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity!!,
            imageView,
            getString(R.string.transition_profile_image_view)
        )
        val cornerSpec = CornerSpec.createWithGravity(10.dp)
        startActivity(DoctorProfileActivity.newIntent(context!!, slot.toPractitioner(), true, cornerSpec), options.toBundle())
    }

    /**
     * Contacts without a userUid open nothing. Others get a 25dp corner spec and pass the uid and
     * false to DoctorProfileActivity, where the carousel path passes a practitioner and true.
     */
    override fun onViewProfile(contact: Contact, imageView: ImageView) {
        contact.userUid?.let {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity!!,
                imageView,
                getString(R.string.transition_profile_image_view)
            )
            val cornerSpec = CornerSpec.create(25.dp)
            startActivity(DoctorProfileActivity.newIntent(context!!, it, false, cornerSpec), options.toBundle())
        }
    }

}
