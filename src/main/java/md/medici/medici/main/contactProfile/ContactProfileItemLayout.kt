/*
 * Describes the rows of a contact profile list as a sealed set of types, each pairing a view model
 * with one layout id. For every row the class derives two numbers from its view model: identity,
 * which tells whether two rows are the same item, and hashCode, which tells whether that item's
 * content changed. The layout id a row carries is the key that inflate in the companion turns into
 * a function building the matching view binding. A row's layout id and the binding its view model
 * expects must therefore agree.
 */
package md.medici.medici.main.contactProfile

import android.view.LayoutInflater
import android.view.ViewGroup

import com.medici.R

import androidx.viewbinding.ViewBinding

import md.medici.medici.binding.ItemContactDisclosedBinding
import md.medici.medici.binding.ContactProfileInfoRowBinding
import md.medici.medici.binding.ItemContactProfileParagraphBinding
import md.medici.medici.binding.ItemContactProfileSectionBinding
import md.medici.medici.binding.ItemEmptyLayoutBinding
import md.medici.medici.binding.ItemEmptyTextBinding
import md.medici.medici.binding.ItemTextWithIconEditableBinding
import md.medici.medici.binding.Space24dpBinding
import md.medici.medici.binding.TextLineBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.DisclosedContactViewModel
import md.medici.medici.utils.recyclerView.models.EditableImageTextItemViewModel
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel
import md.medici.medici.utils.recyclerView.models.SpannableItemViewModel

/**
 * Each row type is tied to one layout id, and inflate below must have an entry for every id
 * used here.
 */
sealed class ContactProfileItemLayout(override val layoutId: Int) :
    DiffableItem {
    /**
     * Identity and hashCode both come from the title, so a Section whose title changes counts as a
     * different item rather than an updated one.
     */
    class Section(override val viewModel: EmptyTextViewModel<ItemContactProfileSectionBinding>) :
        ContactProfileItemLayout(R.layout.item_contact_profile_section), ViewModelHolder
    /**
     * The view model is a var, and identity and hashCode are getters, so both are worked out again
     * from whatever view model the row holds when they are read.
     */
    class InfoRow(override var viewModel: ProfileInfoItemViewModel) :
        ContactProfileItemLayout(R.layout.item_contact_profile_info_row), ViewModelHolder

    class EditableImageText(override var viewModel: EditableImageTextItemViewModel) :
        ContactProfileItemLayout(R.layout.item_text_with_icon_editable), ViewModelHolder

    /**
     * Both identity and hashCode use the view model's hashCode, so any change to that view model
     * also changes the row's identity.
     */
    class Disclosed(override var viewModel: DisclosedContactViewModel) :
        ContactProfileItemLayout(R.layout.item_contact_disclosed), ViewModelHolder

    class Paragraph(override val viewModel: EmptyTextViewModel<ItemContactProfileParagraphBinding>) :
        ContactProfileItemLayout(R.layout.item_contact_profile_paragraph), ViewModelHolder

    /**
     * Shares the paragraph layout id with Paragraph, so inflate gives both an
     * ItemContactProfileParagraphBinding; identity follows the link while hashCode follows the
     * whole view model.
     */
    class SpannableParagraph(override val viewModel: SpannableItemViewModel) :
        ContactProfileItemLayout(R.layout.item_contact_profile_paragraph), ViewModelHolder

    /**
     * Every TextLine has the same identity, the layout id, so TextLine rows are told apart only by
     * the hashCode of their titles.
     */
    class TextLine(override val viewModel: EmptyTextViewModel<TextLineBinding>) :
        ContactProfileItemLayout(R.layout.item_text_line), ViewModelHolder

    class EmptyText(override var viewModel: EmptyTextViewModel<ItemEmptyTextBinding>) :
        ContactProfileItemLayout(R.layout.item_empty_text), ViewModelHolder

    /**
     * The identity is kept apart from hashCode. An InfoRow keeps its identity through its label
     * while its value changes.
     */
    override val identity: Int get() = when (this) {
        is Section -> viewModel.title.hashCode
        is InfoRow -> viewModel.label.hashCode()
        is EmptyText -> viewModel.title.hashCode
        is EditableImageText -> viewModel.title.hashCode
        is Disclosed -> viewModel.hashCode
        is Paragraph -> viewModel.title.hashCode
        is SpannableParagraph -> viewModel.link.hashCode()
        is TextLine -> layoutId
    }

    /**
     * For Section, EmptyText, EditableImageText, Disclosed and Paragraph this reads the same field
     * as identity, so for those rows a content change always comes with an identity change; only
     * InfoRow, SpannableParagraph and TextLine use different fields for the two.
     */
    override val hashCode: Int get() = when (this) {
        is Section -> viewModel.title.hashCode
        is InfoRow -> viewModel.value.hashCode()
        is EmptyText -> viewModel.title.hashCode
        is EditableImageText -> viewModel.title.hashCode
        is Disclosed -> viewModel.hashCode
        is Paragraph -> viewModel.title.hashCode
        is SpannableParagraph -> viewModel.hashCode
        is TextLine -> viewModel.title.hashCode
    }

    companion object {
        /**
         * Returns a function rather than a binding, so the caller supplies the inflater, parent
         * and attach flag later; an id with no branch throws UnsupportedOperationException as soon
         * as inflate is called, not when the returned function runs.
         */
        fun inflate(layoutID: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutID) {
            R.layout.item_contact_profile_section -> { inflater, container, attachToParent ->
                ItemContactProfileSectionBinding.inflate(inflater, container, attachToParent)
            }
            R.layout.space_24dp -> { inflater, container, attachToParent ->
                Space24dpBinding.inflate(inflater, container, attachToParent)
            }
            R.layout.item_contact_disclosed -> { inflater, container, attachToParent ->
                ItemContactDisclosedBinding.inflate(inflater, container, attachToParent)
            }
            R.layout.item_empty_text -> { inflater, container, attachToParent ->
                ItemEmptyTextBinding.inflate(inflater, container, attachToParent)
            }
            R.layout.item_contact_profile_paragraph -> { inflater, container, attachToParent ->
                ItemContactProfileParagraphBinding.inflate(
                    inflater,
                    container,
                    attachToParent
                )
            }
            R.layout.item_text_with_icon_editable -> { inflater, container, attachToParent ->
                ItemTextWithIconEditableBinding.inflate(inflater, container, attachToParent)
            }

            R.layout.item_contact_profile_info_row -> { inflater, container, attachToParent ->
                ContactProfileInfoRowBinding.inflate(inflater, container, attachToParent)
            }
            R.layout.item_text_line -> { inflater, container, attachToParent ->
                TextLineBinding.inflate(inflater, container, attachToParent)
            }
            R.layout.item_empty_layout -> { inflater, container, attachToParent ->
                ItemEmptyLayoutBinding.inflate(inflater, container, attachToParent)
            }
            else -> throw UnsupportedOperationException("$layoutID is not a supported type")
        }
    }
}
