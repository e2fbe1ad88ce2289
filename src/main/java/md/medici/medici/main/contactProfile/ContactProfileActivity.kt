/*
 * Shows a contact's profile screen for a subclass-chosen view model. initView reads the user uid
 * from the intent and finishes at once if it is missing. Otherwise it starts profile
 * initialization and fetching, and feeds view-model streams into the toolbar title, specialty
 * text, item list, avatar image and a bottom card. Each distinct contact value is mapped by the
 * subclass's getProfileBottomCard to a card, which is inflated into the bottomCard container and
 * bound to that card's view model after the previous card's subscription is disposed. The enter
 * transition stays postponed until the avatar load finishes, or until a one-second timer started
 * in onResume fires.
 */
package md.medici.medici.main.contactProfile

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.medici.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Optional
import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import md.medici.design.utils.CornerSpec
import md.medici.medici.MediciActivity
import md.medici.medici.data.dto.Thumbnail
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.binding.ActivityContactProfileBinding
import md.medici.medici.binding.CardProfileDoubleBinding
import md.medici.medici.binding.CardProfileInvitationBinding
import md.medici.medici.binding.CardProfileSingleBinding
import md.medici.medici.main.contactProfile.card.ProfileCard
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.Marker
import md.medici.medici.utils.ProgressViewProvider
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.loadThumbnailRx
import md.medici.medici.utils.recyclerView.MediciReloadAdapter
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.rx.trackObservable

/*
 * Abstract profile screen implementation
 *
 * You must implement the method getProfileBottomCard to distinguish the desired cards
 * from the contact request return
 *
 */
abstract class ContactProfileActivity<T : ContactProfileViewModel>(classType: Class<T>) :
        MediciActivity<ActivityContactProfileBinding, T>(
                classType,
                ActivityContactProfileBinding::inflate
        ),
        ProgressViewProvider, ActivityIndicatorProvider, Marker
{
    // Builds list rows by inflating ContactProfileItemLayout for each view type, and is refilled
    // from viewModel.adapterModel.
    private val adapter: MediciReloadAdapter<ContactProfileItemLayout> = MediciReloadAdapter { type ->
        ContactProfileItemLayout.inflate(type)
    }

    abstract fun getProfileBottomCard(contact: Contact?): ProfileCard

    // Holds the subscription of the currently bound bottom card, so only one card's bindings are
    // live at a time.
    private var cardDisposable = Disposables.empty()
    // Null when the intent lacks the extra, which makes initView finish the activity.
    val userUid: String? by lazy { intent.getStringExtra(ARG_USER_UID) }

    // Read under the same simple-class-name key that newIntent writes, and null when that extra is
    // absent.
    private val transitionSettings: CornerSpec? by lazy {
        val key = CornerSpec::class.java.simpleName
        if (intent.hasExtra(key) && intent.getSerializableExtra(key) != null)
            intent.getSerializableExtra(key) as CornerSpec
        else null
    }

    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator

    override val progressView: View
        get() {
            return binding.progressBarContainer.root
        }

    // Reuses the inflated card binding stored in the container's tag when the card type is unchanged
    private fun inflateCardLayout(card: ProfileCard): ViewBinding?
    {
        // Example: if the tag already holds a CardProfileSingleBinding and another
        // SingleActionCard arrives, no branch above matches, so the cached binding is returned
        // without re-inflating. An EmptyCard clears the container and stores null, so the next
        // real card always inflates fresh.
        return when {
            card is ProfileCard.SingleActionCard && binding.bottomCard.tag !is CardProfileSingleBinding -> {
                binding.bottomCard.removeAllViews()
                CardProfileSingleBinding.inflate(layoutInflater, binding.bottomCard, true)
            }

            card is ProfileCard.DoubleActionsCard && binding.bottomCard.tag !is CardProfileDoubleBinding -> {
                binding.bottomCard.removeAllViews()
                CardProfileDoubleBinding.inflate(layoutInflater, binding.bottomCard, true)
            }

            card is ProfileCard.InvitationCard && binding.bottomCard.tag !is CardProfileInvitationBinding -> {
                binding.bottomCard.removeAllViews()
                CardProfileInvitationBinding.inflate(layoutInflater, binding.bottomCard, true)
            }

            else -> when (card) {
                is ProfileCard.EmptyCard -> {
                    binding.bottomCard.removeAllViews()
                    null
                }
                else -> binding.bottomCard.tag as? ViewBinding
            }
        }.also { binding.bottomCard.tag = it }
    }

    override fun initView() {
        // Shadows the nullable property with a non-null local for the calls below.
        val userUid = userUid ?: run {
            finish()
            return
        }
        // Resumed either once the avatar load finishes or by the timer in onResume.
        postponeEnterTransition()

        configureToolbar(binding.toolbar, true)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        viewModel.initializeProfile(userUid, errorHandler).addTo(disposables)
        // A false emission finishes the screen, while the activity indicator tracks the fetch for
        // the progress view.
        viewModel.fetchProfile(userUid, errorHandler)
                .trackObservable(activityIndicator)
                .filter { !it }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { finish() }.addTo(disposables)

        viewModel.adapterModel.observeOn(AndroidSchedulers.mainThread())
                .subscribe { adapter.update(it) }.addTo(disposables)
        viewModel.name.observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.toolbarLayout.title = it
        }.addTo(disposables)
        viewModel.specialty.compose(TextComposer(binding.specialtyTextView)).subscribe().addTo(disposables)

        // Attached to the image view before the avatar load starts.
        transitionSettings?.also { binding.imageView.setTag(R.id.corner_radius_transition_settings_tag, it) }
        // distinctUntilChanged skips reloading an identical picture, and concatMapSingle runs
        // loads one after another. onErrorReturnItem still starts the transition when a load
        // fails, though the stream then completes.
        viewModel.profilePicture.distinctUntilChanged()
                .concatMapSingle { binding.imageView.loadThumbnailRx(
                        Thumbnail(it, R.drawable.ic_avatar_landscape))
                }
                .onErrorReturnItem(Unit)
                .subscribe { startPostponedEnterTransition() }
                .addTo(disposables)

        // startWith an empty Optional resolves a card for a null contact before any contact
        // arrives. Mapping happens on the main thread because inflateCardLayout touches views.
        viewModel.contact.startWith(Optional.empty<Contact?>()).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .map { getProfileBottomCard(it.orNull()) }
                .doOnNext {
                    cardDisposable.dispose()
                    val binding = inflateCardLayout(it)
                    // Binds only when the card type matches the binding type, and falls back to an
                    // empty disposable otherwise. The result is also added to disposables so it is
                    // released with the activity.
                    cardDisposable = when {
                        it is ProfileCard.EmptyCard -> Disposables.empty()
                        it is ProfileCard.SingleActionCard && binding is CardProfileSingleBinding -> it.viewModel.bind(binding)
                        it is ProfileCard.InvitationCard && binding is CardProfileInvitationBinding -> it.viewModel.bind(binding)
                        it is ProfileCard.DoubleActionsCard && binding is CardProfileDoubleBinding -> it.viewModel.bind(binding)
                        else -> Disposables.empty()
                    }.addTo(disposables)
                }.map { it is ProfileCard.EmptyCard }
                .distinctUntilChanged()
                .compose(VisibilityComposer(binding.bottomCard, invert = true))
                .subscribe()
                .addTo(disposables)

        // Forwards the call and reply indicator streams into the button indicators the view model
        // exposes.
        viewModel.callIndicator.subscribe(viewModel.chatButtonIndicator).addTo(disposables)
        viewModel.replyIndicator.subscribe(viewModel.replyButtonIndicator).addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Fallback that starts the postponed transition after 1000 ms even if the avatar has not
        // loaded, registered in foregroundDisposables rather than disposables.
        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { startPostponedEnterTransition() }.addTo(foregroundDisposables)
    }

    companion object {
        private const val ARG_USER_UID = "ARG_USER_UID"

        /**
         * Targets the given concrete subclass, and writes the corner spec only when one is passed,
         * under the key transitionSettings reads.
         */
        fun <T : ContactProfileActivity<*>> newIntent(context: Context, userUid: String,
                                                      activity: KClass<T>, transitionSettings: CornerSpec? = null): Intent {
            val intent = Intent(context, activity.java)
            intent.putExtra(ARG_USER_UID, userUid)
            transitionSettings?.also { intent.putExtra(CornerSpec::class.java.simpleName, transitionSettings) }
            return intent
        }
    }
}
