/*
 * Fills a simple contact row with its avatar, online indicator and name. An SMS badge is shown
 * only for phone users, and an optional role or specialty line is added. The click listener is set
 * on container, not on the binding root. A new listener is attached on every bind, so recycled
 * rows stay tied to their current model.
 */
package md.medici.medici.main.contacts.viewBinders

import com.medici.R
import md.medici.medici.binding.ItemContactSimpleBinding
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contacts.ContactItemViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.setIsAvailable
import md.medici.medici.utils.setTextAndVisibility
import md.medici.medici.utils.ViewUtils
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class SimpleContactViewBinder : ViewBinderDelegate<ItemContactSimpleBinding, ContactItemViewModel<ItemContactSimpleBinding>> {
    override fun bind(
        binding: ItemContactSimpleBinding,
        viewModel: ContactItemViewModel<ItemContactSimpleBinding>
    ) = with(binding) {
        container.setOnClickListener(SimpleContactClickListener(viewModel))

        avatarContainer.avatar.loadAvatar(viewModel.contact.pictureUrl)

        avatarContainer.onlineIndicator.setIsAvailable(viewModel.isAvailable)

        ViewUtils.setVisible(smsBadge.root, viewModel.contact.isPhoneUser)

        ViewUtils.setTextIfChanged(nameTextView, viewModel.contact.fullName)

        // The second line is computed only when displaySpeciality is true; otherwise null is
        // passed. Practitioners show their specialtyName and patients a fixed string. Any other
        // role shows the string resource given by role.localizedKey.
        specialtyTextView.setTextAndVisibility(
            if (viewModel.displaySpeciality) {
                when (viewModel.contact.role) {
                    ContactRole.PATIENT -> rootContext.getString(R.string.patient)
                    ContactRole.PRACTITIONER -> viewModel.contact.specialtyName
                    else -> rootContext.getString(viewModel.contact.role.localizedKey)
                }
            } else {
                null
            }
        )
    }
}
