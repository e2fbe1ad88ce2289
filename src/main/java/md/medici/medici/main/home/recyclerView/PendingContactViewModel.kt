/*
 * Binds a pending contact invitation row, showing avatar, name and specialty and forwarding
 * accept, decline and card taps to the listener. Accept and decline each hand the listener their
 * own activity indicator along with the reply flag. Bind subscribes those indicators to the
 * buttons' enabled state and to per-button progress views. It returns one disposable holding every
 * subscription it made.
 */
package md.medici.medici.main.home.recyclerView

import com.medici.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.binding.PendingContactItemBinding
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.main.home.pending.PendingContactsActions
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.RxBindings

data class PendingContactViewModel(
    val contact: Contact,
    val listener: PendingContactsActions
) : DisposableViewBinder<PendingContactItemBinding> {

    /**
     * Accept and decline keep separate indicators, so each button reports only its own reply's
     * progress.
     */
    private val acceptButtonIndicator = ButtonLoadingIndicator(R.string.accept)
    private val acceptActivityIndicator = RxActivityIndicator()

    private val declineButtonIndicator = ButtonLoadingIndicator(R.string.decline)
    private val declineActivityIndicator = RxActivityIndicator()

    val identity by lazy {
        contact.id.hashCode()
    }

    /**
     * Lazy, so it captures both loading states on first access and ignores later changes.
     */
    val hashCode by lazy {
        (contact.hashCode() * 31 + acceptActivityIndicator.isLoading().hashCode()) * 31 + declineActivityIndicator.isLoading().hashCode()
    }

    override fun bind(binding: PendingContactItemBinding): Disposable = binding.run {
        avatar.loadAvatar(contact.pictureUrl)
        nameTextView.text = contact.prettyName
        specialtyTextView.text = contact.specialtyName

        acceptButton.setOnClickListener { listener.onReplyToInvitation(contact, true, acceptActivityIndicator) }
        declineButton.setOnClickListener { listener.onReplyToInvitation(contact, false, declineActivityIndicator) }
        cardView.setOnClickListener { listener.onViewProfile(contact, avatar) }

        // Collects every subscription below; the caller owns the returned set, and disposing it
        // ends all of them.
        val disposables = CompositeDisposable()
        // Merging both indicators lets activity on either reply drive the enabled state of both
        // buttons.
        acceptActivityIndicator.mergeWith(declineActivityIndicator).compose(EnabledComposer(acceptButton, true))
            .compose(EnabledComposer(declineButton, true)).subscribe().addTo(disposables)

        RxBindings.bindLoadingIndicator(acceptButton, acceptProgressBar, acceptButtonIndicator).addTo(disposables)
        acceptActivityIndicator.subscribe(acceptButtonIndicator).addTo(disposables)

        RxBindings.bindLoadingIndicator(declineButton, declineProgressBar, declineButtonIndicator).addTo(disposables)
        declineActivityIndicator.subscribe(declineButtonIndicator).addTo(disposables)

        return@run disposables
    }
}
