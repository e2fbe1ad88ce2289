/*
 * Defines the row kinds of the activation codes list, each tied to one layout id. The adapter
 * passes a layout id to the companion's inflate to get the matching view binding factory. Three
 * row kinds carry a view model through ViewModelHolder; the separator carries none. A new subclass
 * also needs its own branch in inflate, otherwise creating its view throws.
 */
package md.medici.medici.main.settings.activationCodes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.medici.R

import md.medici.medici.binding.ActivationCodeItemBinding
import md.medici.medici.binding.ItemButtonBinding
import md.medici.medici.binding.CreditsItemBinding
import md.medici.medici.binding.ItemSeparatorBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.ActivationCodeItemViewModel
import md.medici.medici.utils.recyclerView.models.CreditsItemViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

/**
 * The private constructor means only the nested subclasses can exist, each with a fixed layout id.
 */
sealed class ActivationCodesItemLayout private constructor(
        override val layoutId: Int
) : LayoutIdProvider {

    class CreditsItemLayout(override val viewModel: CreditsItemViewModel) : ActivationCodesItemLayout(R.layout.item_credits), ViewModelHolder
    class ActivationCodeItemLayout(override val viewModel: ActivationCodeItemViewModel) : ActivationCodesItemLayout(R.layout.item_activation_code), ViewModelHolder
    class ButtonItemLayout(override val viewModel: TextButtonViewModel) : ActivationCodesItemLayout(R.layout.item_button), ViewModelHolder
    /**
     * It has no view model, so it does not implement ViewModelHolder and shows only a static
     * layout.
     */
    class SeparatorItemLayout : ActivationCodesItemLayout(R.layout.item_separator)

    companion object {
        /**
         * Example: R.layout.item_button returns ItemButtonBinding::inflate. Any id without a
         * branch throws UnsupportedOperationException naming that id.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (layoutId) {
                R.layout.item_credits -> CreditsItemBinding::inflate
                R.layout.item_activation_code -> ActivationCodeItemBinding::inflate
                R.layout.item_button -> ItemButtonBinding::inflate
                R.layout.item_separator -> ItemSeparatorBinding::inflate
                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
        }
    }
}
