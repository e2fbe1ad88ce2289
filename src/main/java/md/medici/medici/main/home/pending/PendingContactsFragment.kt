/*
 * Lists incoming practitioner invitations and handles the reply and profile taps from each card.
 * initView subscribes to the view model's pending-contacts stream twice. One subscription rebuilds
 * the adapter's cards on the main thread, and the other switches between the list and an empty
 * placeholder. Each card gets this fragment as its PendingContactsActions, so taps come back here.
 * Replies go through the view model and failures reach errorHandler. All subscriptions are added
 * to disposables.
 */
package md.medici.medici.main.home.pending

import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.design.utils.CornerSpec
import md.medici.design.utils.DimensUtils
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentGenericListBinding
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.home.recyclerView.HomeCardLayout
import md.medici.medici.main.home.recyclerView.PendingContactViewModel
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.Views
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.recyclerView.MediciReloadAdapter
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.rx.trackError
import md.medici.medici.utils.recyclerView.DefaultAdapterModel

class PendingContactsFragment :
  MediciFragment<FragmentGenericListBinding, PendingContactsViewModel>(
    PendingContactsViewModel::class.java, FragmentGenericListBinding::inflate
  ),
  TitleProvider,
  ReceiverMarker,
  ActivityIndicatorProvider,
  PendingContactsActions {

  override val title = Title.ResourceText(R.string.pending_connections)

  private val adapter = MediciReloadAdapter<HomeCardLayout.PendingContactCardLayout>(HomeCardLayout.Companion::inflate)

  /**
   * Reuses the view model's indicator, which observePendingContacts raises until the first contact
   * list arrives.
   */
  override val activityIndicator: RxActivityIndicator
    get() = this.viewModel.activityIndicator

  override fun initView() {
    binding.recyclerView.adapter = adapter
    binding.recyclerView.layoutManager = LinearLayoutManager(context!!)

    // With no item animator, each full reload swaps rows without change animations.
    binding.recyclerView.itemAnimator = null

    with(binding.recyclerView) {
      // Rows can scroll through the 10dp top and 8dp bottom padding instead of being clipped at
      // it.
      clipToPadding = false
      setPadding(0, DimensUtils.dp(10), 0, DimensUtils.dp(8))
    }

    // Each emission replaces every card; each card wraps its contact and this fragment as the
    // callback target.
    viewModel.observePendingContacts()
      .map { contacts: List<Contact> ->
        contacts
          .map { contact: Contact ->
            HomeCardLayout.PendingContactCardLayout(PendingContactViewModel(contact, this))
          }
          .toTypedArray()
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { adapter.reload(DefaultAdapterModel(it)) }
      .addTo(disposables)

    // Because observePendingContacts defers, this second subscription builds its own chain and its
    // own indicator increment and decrement. Only changes between empty and non-empty pass. For
    // example, lists of sizes 2, 1, 0 give true, false. The flag drives the recycler's
    // VisibilityComposer and, with invert = true, the placeholder's.
    viewModel.observePendingContacts()
      .map { !it.isEmpty() }
      .distinctUntilChanged()
      .compose(VisibilityComposer(binding.recyclerView))
      .compose(
        VisibilityComposer(
          Views.createEmptySearchResultsView(binding.listContainer, R.string.nothing_here, R.drawable.ic_drafts),
          invert = true
        )
      )
      .subscribe()
      .addTo(disposables)
  }

  /**
   * Failures are tracked on the indicator the card passed in, not the fragment's.
   * catchErrorJustComplete then hands them to errorHandler and completes.
   */
  override fun onReplyToInvitation(contact: Contact, accept: Boolean, activityIndicator: RxActivityIndicator) {
    viewModel.replyToInvitation(contact, accept)
      .trackError(activityIndicator)
      .catchErrorJustComplete(errorHandler)
      .subscribe().addTo(disposables)
  }

  override fun onViewProfile(contact: Contact, imageView: ImageView) {
    // A contact without a userUid does nothing. The shared transition name links the tapped image
    // to the profile screen, which gets a 25dp corner spec.
    contact.userUid?.let { userUid ->
      val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
        activity!!,
        imageView,
        getString(R.string.transition_profile_image_view)
      )

      startActivity(
        DoctorProfileActivity.newIntent(context!!, userUid, false, CornerSpec.create(DimensUtils.dp(25))),
        compat.toBundle()
      )
    }
  }
}
