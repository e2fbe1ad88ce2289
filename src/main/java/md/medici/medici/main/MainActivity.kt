/*
 * Hosts the main tabs in a view pager that a bottom navigation bar drives, with the view model's
 * positionSubject as the shared selected tab: menu selections are pushed into it, and it moves the
 * pager. Setup runs in this order: progress indicator, toolbar, pager, bindings, chat websockets,
 * then a chain of start-up interrupts. That chain shows an interstitial dialog, then checks a
 * custom rate feature, then Stripe, and starts whatever each emits as an activity. The
 * interstitial's main action can lead to saving credentials behind fingerprint authentication.
 * Inbox badges are subscribed again on every resume.
 */
package md.medici.medici.main

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.data.dto.Interstitial
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.binding.ActivityMainBinding
import md.medici.medici.main.interstitial.InterstitialAction
import md.medici.medici.main.interstitial.InterstitialDialogViewModel
import md.medici.medici.resultDialog.ResultDialog
import md.medici.medici.utils.ProgressViewProvider
import md.medici.medici.utils.ToolbarContainerProvider
import md.medici.medici.utils.biometric.BiometricAuthenticator
import md.medici.medici.utils.biometric.FingerprintRequiredDialog
import md.medici.medici.utils.extensions.addBadges
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.getViewPagerFragmentAt
import md.medici.medici.utils.extensions.getViewPagerFragmentTagAt
import md.medici.medici.utils.extensions.itemSelected
import md.medici.medici.utils.extensions.map
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.removeExtraPaddings

class MainActivity : MediciActivity<ActivityMainBinding, MainViewModel>(MainViewModel::class.java, ActivityMainBinding::inflate), ToolbarContainerProvider, ProgressViewProvider {

    /**
     * Created on first use, so the view model and the activity are ready before the authenticator
     * is built.
     */
    private val biometrics: BiometricAuthenticator by lazy { viewModel.biometricProvider.createAuthenticator(this) }

    override val progressView: View get() = binding.progressBarContainer.root

    override val toolbarContainer: ViewGroup get() = binding.toolbarContainer

    fun getTopFragment(): Fragment? = getCurrentFragment(binding.mainViewPager.currentItem)

    /**
     * Returns whatever runIfUnused reports. The menu selection goes first, and opening the linked
     * content is posted to the root view, so it runs on a later pass of the main thread, after the
     * tab switch.
     */
    override fun handleDeepLinkWithMainTab(linkedContent: LinkedContent, mainViewTab: MainViewTab): Boolean {
        return linkedContent.runIfUnused {
            binding.navigation.selectedItemId = ViewTypeToMenuIdConverter().convert(mainViewTab)
            binding.root.post { openMainTab(linkedContent, this) }
        }
    }

    /**
     * The pager adapter is set before setupBindings subscribes to positionSubject, so a tab
     * already held there can move a pager that has an adapter.
     */
    override fun initView() {
        viewModel.activityIndicator.subscribe(progressIndicator)
        configureToolbar(binding.toolbar, false)
        configureViewPager()
        setupBindings()
        loadWebSockets()
        checkInterrupts()
    }

    /**
     * A fragment with no tag is never treated as the top one, even if the current page's tag were
     * also null.
     */
    override fun isTopFragment(fragment: Fragment): Boolean {
        return fragment.tag != null && fragment.tag == currentFragmentTag
    }

    /**
     * Back from any tab other than the first returns to the first tab. Only on the first tab does
     * the default back handling run. Focus moves to the content container in both cases.
     */
    override fun onBackPressed() {
        val tab = MainViewTab.values().first()

        if (viewModel.positionSubject.value == tab) {
            super.onBackPressed()
        } else {
            selectTab(tab)
        }

        binding.contentContainer.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // The badge subscription is made on every resume and kept in foregroundDisposables rather
        // than disposables.
        listenToBadges(binding.navigation, viewModel).addTo(foregroundDisposables)
    }

    override fun onTopFragment(toolbar: Toolbar, fragment: Fragment) {
        super.onTopFragment(toolbar, fragment)
        // Main tabs are top-level screens, so the navigation icon the base class may set is
        // removed.
        toolbar.navigationIcon = null
    }

    /**
     * Credentials from the view model are passed to the authenticator. Any error goes to
     * errorHandler and ends the stream without a crash.
     */
    internal fun authenticateFingerprint() {
        viewModel.observeCredentials()
            .flatMap { biometrics.saveCredentialsAuthenticated(this, it.orNull(), activityResult) { } }
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * If no interstitial is shown, checkInterstitial completes empty, and switchIfEmpty supplies
     * one Unit so the rate check still runs. If the rate check produces nothing, the Stripe check
     * runs instead. Each emitted item is handed to startActivity.
     */
    private fun checkInterrupts() {
        checkInterstitial()
            .switchIfEmpty(Observable.just(Unit))
            .flatMap { viewModel.checkCustomRateFeatureShown().catchErrorJustComplete(errorHandler) }
            .switchIfEmpty(viewModel.checkStripe().catchErrorJustComplete(errorHandler))
            .subscribe(::startActivity)
            .addTo(disposables)
    }

    private fun checkInterstitial(): Observable<Unit> {
        // The dialog is built on the main thread. Errors become one Unit, so a failed interstitial
        // still lets the later checks run.
        return viewModel.observeInterstitial()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { interstitial -> ResultDialog(this, InterstitialDialogViewModel(interstitial)) }
            .flatMap { action ->
                when (action) {
                    is InterstitialAction.InterstitialMainAction -> onInterstitialMainAction(action.interstitial)
                    is InterstitialAction.InterstitialSecondaryAction -> onInterstitialSecondaryAction(action.interstitial)
                }
            }
            .onErrorReturnItem(Unit)
    }

    private fun configureViewPager() {
        binding.mainViewPager.adapter = MainPagerAdapter(supportFragmentManager)
        binding.mainViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // A newly selected page becomes the top fragment and reconfigures the shared toolbar.
            override fun onPageSelected(position: Int) {
                getCurrentFragment(position)?.let { onTopFragment(binding.toolbar, it) }
            }
        })
    }

    private fun getCurrentFragment(position: Int): Fragment? {
        return supportFragmentManager.getViewPagerFragmentAt(R.id.main_view_pager, position)
    }

    /**
     * The tag of the fragment on the pager's current page; isTopFragment compares fragment tags
     * against it.
     */
    private val currentFragmentTag: String
        get() = supportFragmentManager.getViewPagerFragmentTagAt(R.id.main_view_pager, binding.mainViewPager.currentItem)


    private fun loadWebSockets() {
        viewModel.subscribeChatWebsockets(errorHandler).addTo(disposables)
    }

    private fun onInterstitialMainAction(interstitial: Interstitial): Observable<Unit> {
        // The fingerprint flow starts as soon as the read is subscribed, alongside the read.
        return viewModel.readInterstitial(interstitial)
            .doOnSubscribe {
                if (viewModel.isFingerprintAvailable()) {
                    authenticateFingerprint()
                } else {
                    // Fingerprint has to be enabled first; authenticate once the user agrees
                    FingerprintRequiredDialog(this, activityResult, viewModel.biometricProvider)
                        .toObservable()
                        .filter { it }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { authenticateFingerprint() }
                        .addTo(disposables)
                }
            }
    }

    private fun onInterstitialSecondaryAction(interstitial: Interstitial): Observable<Unit> = viewModel.readInterstitial(interstitial)

    private fun setupBindings() {
        val navigation = binding.navigation
        navigation.itemSelected()
            .distinctUntilChanged()
            .map(MenuItemToViewTypeConverter())
            .bindTo(viewModel.positionSubject)
            .addTo(disposables)
        // Every tab pushed into positionSubject, from the menu or from selectTab, moves the pager
        // to that tab's position.
        viewModel.positionSubject.map { it.position }
            .subscribe { binding.mainViewPager.currentItem = it }
            .addTo(disposables)
        binding.navigation.addBadges()
        binding.navigation.removeExtraPaddings()
    }

    /**
     * Badges the Inbox tab while unread chat updates are waiting. The caller disposes the result.
     */
    private fun listenToBadges(navigation: BottomNavigationView, viewModel: MainViewModel): Disposable {
        return MainViewNavigationBadgeConfigurator(viewModel, InAppMessageType.CHAT_UPDATE,
            ViewTypeToMenuIdConverter().convert(MainViewTab.Inbox)).configure(navigation)
    }

    fun selectTab(tab: MainViewTab) {
        // Both the menu item and positionSubject are updated, so the pager follows even if the
        // selection listener does not fire.
        binding.navigation.selectedItemId = ViewTypeToMenuIdConverter().convert(tab)
        viewModel.positionSubject.onNext(tab)
    }
}
