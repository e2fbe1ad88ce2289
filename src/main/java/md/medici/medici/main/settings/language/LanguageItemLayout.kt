/*
 * Defines the two row kinds of the language list, each carrying its layout id. The companion maps
 * that id back to the binding inflater the adapter uses to create rows.
 */
package md.medici.medici.main.settings.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.medici.R
import androidx.viewbinding.ViewBinding
import md.medici.medici.binding.ItemTranslationFooterBinding
import md.medici.medici.binding.ItemTranslationLanguageBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder

sealed class LanguageItemLayout(
    override val layoutId: Int,
) : LayoutIdProvider {

    /**
     * Only language rows hold a view model; the footer row has nothing to bind.
     */
    class LanguageItem(
        override val viewModel: LanguageItemViewModel,
    ) : LanguageItemLayout(R.layout.item_translation_language), ViewModelHolder

    class FooterItem : LanguageItemLayout(R.layout.item_translation_footer)

    companion object {

        // Picks the binding inflater for the given row layout id.
        fun inflate(id: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (id) {
            // Any other id throws, so a new row kind needs its own branch here as well.
            R.layout.item_translation_language -> ItemTranslationLanguageBinding::inflate
            R.layout.item_translation_footer -> ItemTranslationFooterBinding::inflate
            else -> throw UnsupportedOperationException("$id is not a supported type")
        }
    }
}
