/*
 * Binds one language row: a click on the row's root runs the stored callback, the checkbox mirrors
 * the selection and the text shows the language's display name.
 */
package md.medici.medici.main.settings.language

import md.medici.medici.data.dto.Language
import md.medici.medici.binding.ItemTranslationLanguageBinding
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.extensions.toDisplayName
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setTextIfChanged

class LanguageItemViewModel(
    val language: Language,
    val selected: Boolean,
    val onClick: () -> Unit,
) : ViewBinder<ItemTranslationLanguageBinding> {

    override fun bind(binding: ItemTranslationLanguageBinding) {
        binding.setRootOnClickListener { onClick() }
        // This is set on every bind, so a reused row does not keep an earlier row's checked state.
        binding.checkbox.isChecked = selected
        binding.textView.setTextIfChanged(language.toDisplayName(binding.rootContext))
    }
}
