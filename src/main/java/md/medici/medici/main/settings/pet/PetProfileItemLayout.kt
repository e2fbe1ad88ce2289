/*
 * Describes the rows of a pet profile list: each subclass pairs a layout resource with the view
 * model that fills it. The shared base derives two values a diffing list can compare, an identity
 * that says whether two entries are the same row and a content hash that says whether that row's
 * shown data changed. The companion's inflate maps a layoutId back to the matching view binding
 * inflater, so a holder can be built from the layout id alone, and every subclass's layout id has
 * an entry there.
 */
package md.medici.medici.main.settings.pet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.medici.R

import md.medici.medici.binding.ItemButtonBinding
import md.medici.medici.binding.ItemContactDisclosedBinding
import md.medici.medici.binding.DelimiterItemBinding
import md.medici.medici.binding.ItemHeaderHealthInfoBinding
import md.medici.medici.binding.ItemHintBinding
import md.medici.medici.binding.ItemPetSuggestionBinding
import md.medici.medici.binding.ItemSeparatorBinding

import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.DelimiterViewModel
import md.medici.medici.utils.recyclerView.models.DisclosedContactViewModel
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

/**
 * Because the class is sealed, the when blocks over this below are exhaustive, so a new subclass
 * needs a branch in both identity and hashCode, and it also needs an inflate entry, which the
 * compiler does not check.
 */
sealed class PetProfileItemLayout(
    @LayoutRes
    override val layoutId: Int
) : DiffableItem, ViewModelHolder {

    /**
     * The value is computed once, on first read, from the concrete subclass. Every separator
     * shares one fixed identity and every delimiter shares another. Pet rows are keyed by the hash
     * of the pet uid, so the same pet is matched across updates even when its details change.
     */
    override val identity: Int by lazy {
        when (this) {
            is SeparatorItem                -> Int.MIN_VALUE
            is HeaderHealthInfoItem         -> viewModel.title.hashCode
            is DelimiterItem                -> Int.MIN_VALUE + 1
            is ButtonItem                   -> viewModel.id
            is HintItem                     -> viewModel.title.hashCode
            is DisclosedContactItem         -> pet.uid.hashCode()
            is PetSuggestionItem            -> pet.uid.hashCode()
        }
    }

    /**
     * This value is also cached after its first read, so a later change to the view model is not
     * seen. For pet rows it uses the whole Pet's hash, so any edit to the pet marks the row as
     * changed. For a button it uses the text resource id.
     */
    override val hashCode: Int by lazy {
        when (this) {
            is SeparatorItem                -> viewModel.rowHeight
            is HeaderHealthInfoItem         -> viewModel.title.hashCode
            is DelimiterItem                -> viewModel.rowHeight
            is ButtonItem                   -> viewModel.textResource
            is HintItem                     -> viewModel.title.hashCode
            is DisclosedContactItem         -> pet.hashCode()
            is PetSuggestionItem            -> pet.hashCode()
        }
    }

    class SeparatorItem(
        override val viewModel: DelimiterViewModel
    ) : PetProfileItemLayout(R.layout.item_separator)

    class HeaderHealthInfoItem(
        override val viewModel: EmptyTextViewModel<ItemHeaderHealthInfoBinding>
    ) : PetProfileItemLayout(R.layout.item_header_health_info)

    class DelimiterItem(
        override val viewModel: DelimiterViewModel
    ) : PetProfileItemLayout(R.layout.item_delimiter)

    class ButtonItem(
        override val viewModel: TextButtonViewModel
    ) : PetProfileItemLayout(R.layout.item_button)

    class HintItem(
        override val viewModel: EmptyTextViewModel<ItemHintBinding>
    ) : PetProfileItemLayout(R.layout.item_hint)

    class DisclosedContactItem(
        val pet: Pet,
        override val viewModel: DisclosedContactViewModel
    ): PetProfileItemLayout(R.layout.item_contact_disclosed)

    class PetSuggestionItem(
        val pet: Pet,
        override val viewModel: PetSuggestionItemViewModel
    ): PetProfileItemLayout(R.layout.item_pet_suggestion)

    companion object {

        /**
         * Returns an unbound reference to the binding's generated inflate(LayoutInflater,
         * ViewGroup?, Boolean). For example, R.layout.item_hint yields ItemHintBinding::inflate.
         * Any id not listed throws UnsupportedOperationException.
         */
        fun inflate(@LayoutRes layoutId: Int): (
            LayoutInflater,
            ViewGroup?,
            Boolean
        ) -> ViewBinding = when (layoutId) {
            R.layout.item_separator             -> ItemSeparatorBinding::inflate
            R.layout.item_button                -> ItemButtonBinding::inflate
            R.layout.item_contact_disclosed     -> ItemContactDisclosedBinding::inflate
            R.layout.item_delimiter             -> DelimiterItemBinding::inflate
            R.layout.item_header_health_info    -> ItemHeaderHealthInfoBinding::inflate
            R.layout.item_hint                  -> ItemHintBinding::inflate
            R.layout.item_pet_suggestion        -> ItemPetSuggestionBinding::inflate
            else -> throw UnsupportedOperationException("$layoutId is not a supported type")
        }
    }

}
