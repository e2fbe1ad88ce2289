/*
 * Models each contact list row as a sealed subtype that pairs a view model with a layout resource,
 * an optional string and an optional drawable. identity and hashCode are forwarded from the inner
 * view model and cached, and equality is built on that cached hash. section groups rows by
 * last-name initial. The companion's inflate maps a layout id back to the matching view-binding
 * inflater, so it has to cover every layoutRes that a subtype passes to the base constructor.
 */
package md.medici.medici.main.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.chat.contacts.ContactSelectableItemViewModel
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.binding.ItemContactChatSelectableBinding
import md.medici.medici.binding.ItemContactInvitationSentBinding
import md.medici.medici.binding.ItemContactSimpleBinding
import md.medici.medici.binding.ItemEmptyTextBinding
import md.medici.medici.utils.extensions.takeIfNotEmpty
import md.medici.medici.utils.recyclerView.ListItem
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel

sealed class ContactLayout constructor(
        @LayoutRes private val layoutRes: Int,
        @StringRes val stringRes: Int?,
        @DrawableRes val drawableRes: Int?) : ListItem, ViewModelHolder {

    /**
     * This is lazy and cached on first access, so later changes inside the view model are not
     * picked up. Empty-text rows take the title's hashCode instead of a contact id.
     */
    override val identity by lazy {
        when (this) {
            is SimpleContact -> viewModel.identity
            is ChatSelectableContact -> viewModel.identity
            is InvitationSentContact -> viewModel.identity
            is EmptyText -> viewModel.title.hashCode
        }
    }
    /**
     * This forwards the same way as identity, but uses the content hash. Rows with the same
     * contact and different availability or flags therefore differ here.
     */
    override val hashCode by lazy {
        when (this) {
            is SimpleContact -> viewModel.hashCode
            is ChatSelectableContact -> viewModel.hashCode
            is InvitationSentContact -> viewModel.hashCode
            is EmptyText -> viewModel.title.hashCode
        }
    }

    /**
     * This is the lowercased first letter of the last name. Rows without a contact or a last name
     * fall into the blank ' ' section.
     */
    override val section: Char get() =
            contact?.lastName?.takeIfNotEmpty()?.first()?.toLowerCase() ?: ' '

    /**
     * This is null for EmptyText rows, which carry no contact.
     */
    val contact: Contact?
        get() = when (this) {
            is SimpleContact -> viewModel.contact
            is ChatSelectableContact -> viewModel.contact
            is InvitationSentContact -> viewModel.contact
            else -> null
        }

    /**
     * Two rows are equal when they are the same subtype and their cached content hashes match.
     * stringRes and drawableRes play no part in this.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // For a null other, other?.javaClass is null, so null compares unequal here before the
            // cast below can run.
            javaClass != other?.javaClass -> false
            else -> hashCode == (other as ContactLayout).hashCode
        }
    }

    override val layoutId: Int get() = layoutRes

    /**
     * Returns the cached lazy value, which keeps hashCode() consistent with equals above.
     */
    override fun hashCode() = hashCode

    class SimpleContact(
            override val viewModel: ContactItemViewModel<ItemContactSimpleBinding>,
            @StringRes stringRes: Int?,
            @DrawableRes drawableRes: Int?) : ContactLayout(R.layout.item_contact_simple, stringRes, drawableRes)
    class ChatSelectableContact(
            override val viewModel: ContactSelectableItemViewModel,
            @StringRes stringRes: Int?,
            @DrawableRes drawableRes: Int?) : ContactLayout(R.layout.item_contact_chat_selectable, stringRes, drawableRes)
    class InvitationSentContact(
            override val viewModel: ContactItemViewModel<ItemContactInvitationSentBinding>,
            @StringRes stringRes: Int?,
            @DrawableRes drawableRes: Int?) : ContactLayout(R.layout.item_contact_invitation_sent, stringRes, drawableRes)
    class EmptyText(
            override val viewModel: EmptyTextViewModel<ItemEmptyTextBinding>,
            @StringRes stringRes: Int?,
            @DrawableRes drawableRes: Int?) : ContactLayout(R.layout.item_empty_text, stringRes, drawableRes)

    companion object {

        /**
         * Returns an inflater function reference rather than a binding, so a caller can create a
         * binding from a layout id alone. For example, R.layout.item_empty_text yields
         * ItemEmptyTextBinding::inflate, and an unknown id throws UnsupportedOperationException.
         */
        fun inflate(@LayoutRes layoutRes: Int): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> ViewBinding {
            return when (layoutRes) {
                R.layout.item_contact_simple -> ItemContactSimpleBinding::inflate
                R.layout.item_contact_chat_selectable -> ItemContactChatSelectableBinding::inflate
                R.layout.item_contact_invitation_sent -> ItemContactInvitationSentBinding::inflate
                R.layout.item_empty_text -> ItemEmptyTextBinding::inflate
                else -> throw UnsupportedOperationException("$layoutRes is not a supported type")
            }
        }
    }
}
