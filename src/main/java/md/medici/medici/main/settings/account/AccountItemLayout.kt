/*
 * Defines the rows of the account settings list as a sealed hierarchy in which each subclass
 * carries its layout id, and maps a layout id back to a view-binding factory. A list adapter can
 * read a row's layoutId and pass it to inflate to get a function taking inflater, parent and
 * attach flag. Rows with content also implement ViewModelHolder and carry the model their layout
 * binds to, while the separator carries none.
 */
package md.medici.medici.main.settings.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemButtonBinding
import md.medici.medici.binding.ItemFingerprintBinding
import md.medici.medici.binding.ItemSeparatorBinding
import md.medici.medici.binding.ItemTextInfoBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.FingerprintViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel
import md.medici.medici.utils.recyclerView.models.TextItemWithHeaderViewModel

/**
 * Closed set of account-screen rows. Each subclass fixes its layout id, and every id used here
 * needs a matching branch in inflate.
 */
sealed class AccountItemLayout(@LayoutRes override val layoutId: Int) : LayoutIdProvider {

    companion object {
        /**
         * Returns a factory rather than a binding, so the caller supplies the inflater and parent
         * later. Any id outside the four row layouts throws UnsupportedOperationException at
         * lookup, before anything is inflated.
         */
        fun inflate(@LayoutRes layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when(layoutId) {
                R.layout.item_fingerprint -> { inflater, container, attachToParent ->
                    ItemFingerprintBinding.inflate(inflater, container, attachToParent)
                }
                R.layout.item_separator -> { inflater, container, attachToParent ->
                    ItemSeparatorBinding.inflate(inflater, container, attachToParent)
                }
                R.layout.item_button -> { inflater, container, attachToParent ->
                    ItemButtonBinding.inflate(inflater, container, attachToParent)
                }
                R.layout.item_text_info -> { inflater, container, attachToParent ->
                    ItemTextInfoBinding.inflate(inflater, container, attachToParent)
                }
                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
        }
    }

    /**
     * Holds no view model, so it is the only row here that is not a ViewModelHolder.
     */
    class SeparatorItem : AccountItemLayout(R.layout.item_separator)

    class TextInfoItem(override val viewModel: TextItemWithHeaderViewModel) :
        AccountItemLayout(R.layout.item_text_info), ViewModelHolder

    class FingerprintItem(override val viewModel: FingerprintViewModel) :
        AccountItemLayout(R.layout.item_fingerprint), ViewModelHolder

    class ButtonItem(override val viewModel: TextButtonViewModel) :
        AccountItemLayout(R.layout.item_button), ViewModelHolder

}
