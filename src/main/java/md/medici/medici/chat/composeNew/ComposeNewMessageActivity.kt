/*
 * Shows a paged list of contacts, and a tap on one adds a chip and then starts a chat with that
 * contact or adds it to the chat named in the intent, opening the chat screen with the returned
 * chat id. The initView and setupRecyclerView methods each call their super method and then
 * subscribe to view-model streams, and every subscription is added to disposables. The view
 * model's activityIndicator disables the chips input while a request runs.
 */
package md.medici.medici.chat.composeNew

import android.content.Context
import android.content.Intent
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.chat.contacts.ContactChip
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.main.contacts.ContactLayout
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.recyclerView.MediciPagedAdapter
import md.medici.medici.utils.rx.VisibilityComposer

class ComposeNewMessageActivity : ComposeNewMessageAbstractActivity() {

    companion object {
        private const val ARG_CHAT_ID = "ARG_CHAT_ID"

        /** With a [chatId] the picked contact is added to that chat instead of starting a new one. */
        fun createIntent(context: Context, chatId: String? = null): Intent {
            // A null chatId is still put as an extra, so getStringExtra later returns null and the
            // view model starts a new chat.
            return Intent(context, ComposeNewMessageActivity::class.java).putExtra(ARG_CHAT_ID, chatId)
        }

    }

    override val adapter: MediciPagedAdapter<ContactLayout> =
        MediciPagedAdapter(ContactLayout.Companion::inflate)

    override fun initView() {
        super.initView()
        // Opens the add-doctors screen and reloads the contacts once it returns a result
        binding.addContactsButton.clicksOnce()
            .map {
                FragmentContainerActivity.createIntent(this, FragmentContainerActivityStartItem.ADD_DOCTORS)
            }
            .flatMap {
                RxActivityResult(this).start(it).toObservable()
            }
            .map {
                reloadContacts()
            }.subscribe()
            .addTo(disposables)
        // distinctUntilChanged toggles the chips input only when the indicator flips, and
        // observeOn moves the view change to the main thread.
        viewModel.activityIndicator
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.chipsInput.setViewEnabled(!it)
            }.addTo(disposables)
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // startChat is handed to the view model as the click callback, so each contact item calls
        // back into this activity.
        viewModel.observeContacts(::startChat)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapter::submitList)
            .addTo(disposables)

        // The same boolean drives both views, and the second composer has invert set, so the list
        // view and the no-contacts view are switched in opposite directions.
        viewModel.observeHasContacts()
            .compose(VisibilityComposer(binding.recyclerView))
            .compose(VisibilityComposer(binding.noContactsFoundView, invert = true))
            .subscribe()
            .addTo(disposables)
    }

    private fun startChat(contact: Contact) {
        // The chip is added before the request, so it stays even when the request fails and emits
        // nothing.
        binding.chipsInput.addChip(ContactChip(contact))

        viewModel.startChat(contact, intent.getStringExtra(ARG_CHAT_ID), errorHandler)
            .subscribe {
                startChatActivity(it.chatId)
            }.addTo(disposables)
    }

}
