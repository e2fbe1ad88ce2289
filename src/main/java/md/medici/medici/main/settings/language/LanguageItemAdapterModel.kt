/*
 * Turns the supported languages and the current selection into adapter rows: one row per language
 * wrapping its view model, then a single footer row.
 */
package md.medici.medici.main.settings.language

import kotlin.collections.plus
import md.medici.medici.data.dto.Language
import md.medici.medici.utils.recyclerView.AdapterModel

class LanguageItemAdapterModel(
    supportedLanguages: List<Language>,
    selectedLanguage: Language,
    onClick: (Language) -> Unit,
) : AdapterModel<LanguageItemLayout> {

    override val items: Array<LanguageItemLayout> = supportedLanguages
        .map {
            // Selection is decided by equality, so any list entry equal to the selected language
            // shows checked.
            LanguageItemViewModel(language = it, selected = it == selectedLanguage, onClick = { onClick(it) })
        }
        .map { LanguageItemLayout.LanguageItem(it) }
        .plus(LanguageItemLayout.FooterItem())
        .toTypedArray()
}
