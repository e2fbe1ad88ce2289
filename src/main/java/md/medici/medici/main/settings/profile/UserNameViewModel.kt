/*
 * Binds a row showing a first and last name: it sets the row's view id and sends clicks on both
 * the row and its edit button to the same onEdit callback.
 */
package md.medici.medici.main.settings.profile

import androidx.annotation.IdRes
import md.medici.medici.binding.ItemFirstLastNameBinding
import md.medici.medici.utils.ViewUtils
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.setId

class UserNameViewModel(@IdRes val id: Int, val firstName: String, val lastName: String, val onEdit: () -> Unit) : ViewBinder<ItemFirstLastNameBinding> {

    override fun bind(viewBinding: ItemFirstLastNameBinding) {
        setId(viewBinding.root, id)

        // Listeners are set again on every bind, so a reused view calls the onEdit of the model
        // bound to it most recently.
        viewBinding.setRootOnClickListener { onEdit() }
        viewBinding.editButton.setOnClickListener { onEdit() }
        ViewUtils.setTextIfChanged(viewBinding.firstNameTextView, firstName)
        ViewUtils.setTextIfChanged(viewBinding.lastNameTextView, lastName)
    }
}
