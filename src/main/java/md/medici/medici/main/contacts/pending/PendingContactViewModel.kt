/*
 * Binds one pending contact to an invitation row: it fills the avatar, name and second line, sends
 * row taps to show, and sends button taps to accept or reject. A progress flag kept in a
 * BehaviorSubject swaps the two buttons for a spinner while an action runs, and the listener's
 * onDone clears it again.
 */
package md.medici.medici.main.contacts.pending

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.binding.ContactInvitationBinding
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.setPendingContactSecondLine
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

class PendingContactViewModel(
    private val contact: Contact,
    private val actionListener: PendingContactActionListener?
) : DisposableViewBinder<ContactInvitationBinding> {

    /**
     * The flag lives in the view model rather than the view, so a row rebound after recycling
     * picks up the latest state, because the subject replays its last value to each new
     * subscriber.
     */
    private val showProgress: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private fun hideProgress() {
        showProgress.onNext(false)
    }

    private fun showProgress() {
        showProgress.onNext(true)
    }

    override fun bind(binding: ContactInvitationBinding): Disposable {
        binding.setRootOnClickListener {
            actionListener?.show(contact)
        }
        binding.avatar.loadAvatar(contact.pictureUrl)
        binding.nameTextView.setTextIfChanged(contact.prettyName)
        binding.descriptionTextView.setPendingContactSecondLine(contact)
        binding.acceptButton.setOnClickListener {
            // The listener should call onDone to bring the buttons back. Progress is switched on
            // before the call, so an onDone that runs inside it still hides the progress.
            showProgress()
            actionListener?.accept(contact, this::hideProgress)
        }
        binding.rejectButton.setOnClickListener {
            showProgress()
            actionListener?.reject(contact, this::hideProgress)
        }

        // Visibility changes are moved to the main thread whichever thread calls onDone; the
        // caller must dispose the returned subscription when the row is unbound.
        return showProgress
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { inProgress ->
                binding.acceptButton.setVisible(!inProgress)
                binding.rejectButton.setVisible(!inProgress)
                binding.progressBar.setVisible(inProgress)
            }
    }
}
