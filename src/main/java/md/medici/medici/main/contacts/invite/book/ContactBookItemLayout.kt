/*
 * Defines the three row kinds the contact book list can show, each pairing a view model with a
 * fixed layout id, and gives the adapter what it needs to diff and inflate them. The adapter reads
 * layoutId to pick a view type, calls inflate with that id to get the matching binding factory,
 * and compares identity and hashCode to decide whether a row moved or changed.
 */
package md.medici.medici.main.contacts.invite.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemContactSelectableBinding
import md.medici.medici.binding.ItemExpandableBinding
import md.medici.medici.binding.ItemPhoneEmailContactBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder

/**
 * Each subtype fixes its layout id. inflate must map every id used here, or creating the view
 * throws.
 */
sealed class ContactBookItemLayout(override val layoutId: Int): DiffableItem {
    class ContactSelectableItem(
        override val viewModel: ContactSelectableViewModel
    ) : ContactBookItemLayout(R.layout.item_contact_selectable),
        ViewModelHolder

    class ContactExpandableItem(
        override val viewModel: ContactExpandableViewModel
    ) : ContactBookItemLayout(R.layout.item_expandable),
        ViewModelHolder



    class ContactEmailPhoneItem(
        override val viewModel: ContactEmailPhoneSelectableViewModel
    ) : ContactBookItemLayout(R.layout.item_phone_email_contact),
        ViewModelHolder

    /**
     * Content hash for diffing: the row counts as changed when a wrapped selectable's or the
     * group's hash changes.
     */
    override val hashCode: Int get() {
        return when(this) {
            is ContactSelectableItem -> viewModel.contact.hashCode()
            is ContactExpandableItem -> viewModel.model.group.hashCode()
            is ContactEmailPhoneItem -> 31 * viewModel.email.contact.hashCode() + viewModel.phone.contact.hashCode()
        }
    }

    /**
     * Identity decides which old and new rows are the same row: selectable and email/phone rows
     * key on the contact id, while a group row keys on the group's own hash, so a changed group
     * counts as a different row rather than an updated one.
     */
    override val identity: Int get() {
        return when(this) {
            is ContactSelectableItem -> viewModel.contact.item.id.hashCode()
            is ContactExpandableItem -> viewModel.model.group.hashCode()
            is ContactEmailPhoneItem -> viewModel.email.contact.item.id.hashCode()
        }
    }

    companion object {
        /**
         * Returns the binding's static inflate reference for a layout id; any id outside the three
         * listed throws UnsupportedOperationException.
         */
        fun inflate(int: Int): (inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) -> ViewBinding {
            return when (int) {
                R.layout.item_contact_selectable -> ItemContactSelectableBinding::inflate
                R.layout.item_expandable -> ItemExpandableBinding::inflate
                R.layout.item_phone_email_contact -> ItemPhoneEmailContactBinding::inflate
                else -> throw UnsupportedOperationException("$int is not a supported type")
            }
        }
    }
}
