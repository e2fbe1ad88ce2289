/*
 * Fills a sent-invitation row from its ContactItemViewModel each time bind is called. The avatar,
 * time, name and second line all come from viewModel.contact. The click listener wraps the whole
 * view model, so a tap reaches its onClick.
 */
package md.medici.medici.main.contacts.viewBinders

import md.medici.medici.binding.ItemContactInvitationSentBinding
import md.medici.medici.main.contacts.ContactItemViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.setPendingContactSecondLine
import md.medici.medici.utils.setTime
import md.medici.medici.utils.ViewUtils
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class SentInvitationViewBinder :
    ViewBinderDelegate<ItemContactInvitationSentBinding, ContactItemViewModel<ItemContactInvitationSentBinding>> {
    override fun bind(
        binding: ItemContactInvitationSentBinding,
        viewModel: ContactItemViewModel<ItemContactInvitationSentBinding>
    ) = with(binding) {
        // A new listener is attached on every bind, so a recycled row never keeps the previous
        // item's model.
        setRootOnClickListener(SentInvitationClickListener(viewModel))

        avatar.loadAvatar(viewModel.contact.pictureUrl)

        timeTextView.setTime(viewModel.contact.lastActivityDatetime)

        ViewUtils.setTextIfChanged(nameTextView, viewModel.contact.fullName)

        descriptionTextView.setPendingContactSecondLine(viewModel.contact)
    }
}
