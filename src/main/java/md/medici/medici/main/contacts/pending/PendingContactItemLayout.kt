/*
 * Pairs a PendingContactViewModel with the invitation item layout id, and maps that id to the
 * binding inflater used to create its views.
 */
package md.medici.medici.main.contacts.pending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ContactInvitationBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder

class PendingContactItemLayout(
    override val viewModel: PendingContactViewModel
) : LayoutIdProvider, ViewModelHolder {

    override val layoutId = R.layout.item_contact_invitation

    companion object {
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutId) {
            // Only the invitation layout is known here; any other id throws, so a new item layout
            // needs its own branch in this when.
            R.layout.item_contact_invitation -> ContactInvitationBinding::inflate
            else -> throw UnsupportedOperationException("$layoutId is not a supported type")
        }
    }
}
