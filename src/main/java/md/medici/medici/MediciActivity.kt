package md.medici.medici

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.medici.R
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.linking.isChatIntent
import md.medici.medici.linking.toActivationCode
import md.medici.medici.linking.toActivationCodeIntent
import md.medici.medici.linking.toActivityIntent
import md.medici.medici.linking.toFragmentActivityIntent
import md.medici.medici.linking.toLightFragmentActivityIntent
import md.medici.medici.linking.toPremiumIntent
import md.medici.medici.linking.toResetPasswordParams
import md.medici.medici.main.MainViewTab
import md.medici.medici.main.contacts.invite.InviteActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.ratings.RatingsActivity
import md.medici.medici.utils.ItemSelectionHandler
import md.medici.medici.utils.ProgressIndicator
import md.medici.medici.utils.Snackbars
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.errorHandling.SnackbarErrorHandler
import md.medici.medici.viewModel.ViewModelFactory

/**
 * Base of every activity: inflates a ViewBinding, creates the screen's view model through the
 * injected factory, and while resumed dispatches deep links from LinkingRegistry and rating
 * requests. Subclasses set up their views in initView.
 */
abstract class MediciActivity<B : ViewBinding, VM : ViewModel>(
    private val classType: Class<VM>,
    private val bindingInflater: (LayoutInflater) -> B
) : AppCompatActivity() {

    lateinit var binding: B
    lateinit var viewModel: VM

    /**
     * Disposed when the activity is destroyed.
     */
    val disposables = CompositeDisposable()

    /**
     * Cleared in every onPause, for subscriptions that live only while the activity is in front.
     */
    val foregroundDisposables = CompositeDisposable()

    /**
     * True between onResume and onPause.
     */
    var resumed = false
        private set

    val errorHandler: ErrorHandler by lazy { SnackbarErrorHandler(binding.root) }

    val progressIndicator: ProgressIndicator by lazy { ProgressIndicator(this).also { disposables.add(it) } }

    val activityResult: RxActivityResult by lazy { RxActivityResult(this) }

    private val rxPermissions: RxPermissions by lazy { RxPermissions(this) }

    private val injectTarget = ViewModelFactoryTarget()

    val viewModelFactory: ViewModelFactory
        get() = injectTarget.viewModelFactory

    /**
     * The app-wide view model of the base: linked content, rating requests and linked chats.
     */
    private val mediciViewModel: MediciActivityViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[MediciActivityViewModel::class.java]
    }

    /**
     * The toolbar given to configureToolbar; onTopFragment is called with it.
     */
    private var toolbar: Toolbar? = null

    /**
     * The fragment last passed to onTopFragment; it decides which toolbar actions show.
     */
    private var topFragment: Fragment? = null

    private var menu: Menu? = null

    /**
     * Link types this screen reacts to; every type by default.
     */
    open val supportedDeepLinkTypes: Array<LinkedContentType> = LinkedContentType.values()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the view model; viewModelFactory is lateinit until this call fills it.
        application.injector.injectMediciActivity(injectTarget)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[classType]
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                val toolbar = toolbar ?: return
                if (isTopFragment(f)) onTopFragment(toolbar, f)
            }
        }, false)
        initView()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        listenToLinkedContent()
        listenToRatingRequests()
            .filter { it }
            .flatMap { mediciViewModel.checkRatingRequest() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { consultationId ->
                startActivity(Intent(this, RatingsActivity::class.java).putExtra(RatingsActivity.ARG_CONSULTATION_ID, consultationId))
            }
            .addTo(foregroundDisposables)
    }

    override fun onPause() {
        resumed = false
        foregroundDisposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Whether rating requests may open the rating screen now; always by default.
     */
    open fun listenToRatingRequests(): Observable<Boolean> = Observable.just(true)

    /**
     * Sets the toolbar as the action bar; with a back button it navigates back.
     */
    fun configureToolbar(toolbar: Toolbar, showBackButton: Boolean = true) {
        this.toolbar = toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
        supportActionBar?.setHomeButtonEnabled(showBackButton)
        if (showBackButton) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            addIdToBackButton(toolbar)
        }
    }

    /**
     * Gives the toolbar's navigation button an id, so it can be found like any other view.
     */
    fun addIdToBackButton(toolbar: Toolbar) {
        val description: CharSequence = toolbar.navigationContentDescription ?: getString(R.string.abc_action_bar_up_description)
        toolbar.navigationContentDescription = description
        val found = ArrayList<android.view.View>()
        toolbar.findViewsWithText(found, description, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.firstOrNull()?.id = R.id.back_button
    }

    /**
     * Whether a resumed fragment is the one that decides the toolbar; any fragment by default.
     */
    open fun isTopFragment(fragment: Fragment): Boolean = true

    /**
     * Called when a fragment comes on top; shows its title if it provides one.
     */
    open fun onTopFragment(toolbar: Toolbar, fragment: Fragment) {
        if (fragment is TitleProvider) fragment.title.getText(this)?.let { updateTitle(toolbar, it) }
        topFragment = fragment
        invalidateOptionsMenu()
    }

    /**
     * The toolbar actions shared by all screens; onPrepareOptionsMenu shows those the top
     * fragment accepts.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_actions, menu)
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val accepted = (topFragment as? ItemSelectionHandler)?.acceptedItems ?: emptyArray()
        SHARED_ACTIONS.forEach { id -> menu.findItem(id)?.isVisible = accepted.contains(id) }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * An accepted action goes to the top fragment's ItemSelectionHandler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handler = topFragment as? ItemSelectionHandler
        if (handler != null && handler.acceptedItems.contains(item.itemId)) {
            handler.onItemSelected(item.itemId)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The item of the options menu with this id, or null when there is none.
     */
    fun findMenuItem(@IdRes id: Int): MenuItem? = menu?.findItem(id)

    open fun updateTitle(toolbar: Toolbar, title: CharSequence) {
        toolbar.title = title
    }

    fun requestPermissions(vararg permissions: String): Observable<Boolean> =
        processPermissions(rxPermissions, *permissions)

    /**
     * Emits true when every permission is granted.
     */
    fun processPermissions(rxPermissions: RxPermissions, vararg permissions: String): Observable<Boolean> =
        rxPermissions.request(*permissions)

    fun startActivity(intent: Intent, finishCurrent: Boolean) {
        startActivity(intent)
        if (finishCurrent) finish()
    }

    /**
     * Opens an invite screen and, once an invite was sent, tells so in a snackbar.
     */
    fun inviteContact(intent: Intent): Observable<Unit> =
        activityResult.start(intent)
            .filter { it.resultCode == Activity.RESULT_OK }
            .map { it.data?.getSerializableExtra(ContactRole::class.java.simpleName) as ContactRole? ?: ContactRole.PATIENT }
            .observeOn(AndroidSchedulers.mainThread())
            .map { Snackbars.makeInviteSent(binding.root, it).show() }
            .map { }
            .toObservable()

    open fun handleResetPassword(linkedContent: LinkedContent, token: String, uid: String): Boolean = false

    open fun handleDeepLinkWithActivationCode(linkedContent: LinkedContent, code: String): Boolean =
        linkedContent.toActivationCodeIntent(this)?.let { handleDeepLinkWithIntent(linkedContent, it) } ?: false

    open fun handleDeepLinkWithIntent(linkedContent: LinkedContent, intent: Intent): Boolean =
        linkedContent.runIfUnused { startActivity(intent) }

    open fun handleDeepLinkWithMainTab(linkedContent: LinkedContent, mainViewTab: MainViewTab): Boolean = false

    /**
     * Opens what a main-tab link points at beyond the tab itself.
     */
    fun openMainTab(linkedContent: LinkedContent, context: Context) {
        when (linkedContent.type) {
            LinkedContentType.Notification, LinkedContentType.NotificationInbox -> startActivity(
                FragmentContainerActivity.createIntent(context, FragmentContainerActivityStartItem.NOTIFICATION_INBOX, linkedContent.params.getOrNull(0))
            )
            else -> Unit
        }
    }

    private fun listenToLinkedContent() {
        mediciViewModel.observeLinkedContent()
            .filter { supportedDeepLinkTypes.contains(it.type) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleLinkedContent(it) }
            .addTo(foregroundDisposables)
    }

    private fun handleLinkedContent(linkedContent: LinkedContent) {
        val resetPassword = linkedContent.toResetPasswordParams()
        val activationCode = linkedContent.toActivationCode()
        val mainViewTab = linkedContent.toMainViewTab()
        val intent = linkedContent.toActivityIntent(this)
            ?: linkedContent.toFragmentActivityIntent(this)
            ?: linkedContent.toLightFragmentActivityIntent(this)
            ?: linkedContent.toPremiumIntent(this)
        when {
            resetPassword != null -> handleResetPassword(linkedContent, resetPassword.first, resetPassword.second)
            activationCode != null -> handleDeepLinkWithActivationCode(linkedContent, activationCode)
            linkedContent.isChatIntent -> linkedContent.runIfUnused {
                mediciViewModel.linkChat(linkedContent, errorHandler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediciViewModel.startChat(it) }
                    .addTo(disposables)
            }
            mainViewTab != null && handleDeepLinkWithMainTab(linkedContent, mainViewTab) -> Unit
            intent != null -> handleDeepLinkWithIntent(linkedContent, intent)
            linkedContent.type == LinkedContentType.InviteFriends -> linkedContent.runIfUnused {
                inviteContact(InviteActivity.newInstance(this, ContactRole.PATIENT)).subscribe().addTo(disposables)
            }
        }
    }

    private companion object {
        val SHARED_ACTIONS = arrayOf(R.id.action_search, R.id.action_notifications, R.id.action_export)
    }

    /**
     * The main tab that a link opens, or null when it opens none.
     */
    private fun LinkedContent.toMainViewTab(): MainViewTab? =
        when (type) {
            LinkedContentType.Home,
            LinkedContentType.Dashboard,
            LinkedContentType.Notification,
            LinkedContentType.NotificationInbox -> MainViewTab.Home
            LinkedContentType.Inbox -> MainViewTab.Inbox
            LinkedContentType.Settings -> MainViewTab.Profile
            else -> null
        }
}
