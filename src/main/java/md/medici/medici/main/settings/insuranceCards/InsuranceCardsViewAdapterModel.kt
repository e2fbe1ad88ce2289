/*
 * Builds the ordered row list for the insurance card screen from a country code, a card list and a
 * listener. The rows come from a lazy sequence that is collected once into the items array when
 * the model is constructed. Card rows and the add button call back into the listener.
 */
package md.medici.medici.main.settings.insuranceCards

import com.medici.R
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.InsuranceCard
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.addInsuranceCardTextRes
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.EditableImageTextItemViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

class InsuranceCardsViewAdapterModel(
    countryCode: CountryCode,
    cards: List<InsuranceCard>,
    listener: InsuranceCardsListener,
): AdapterModel<InsuranceCardsItemLayout> {

    override val items: Array<InsuranceCardsItemLayout> = sequence {
        // With no cards, the list is just a separator and the add button. With two cards, it is
        // separator, card, card, separator, button.
        if (cards.isNotEmpty()) {
            yield(InsuranceCardsItemLayout.SeparatorItemLayout())
        }

        yieldAll(cards.map {
            InsuranceCardsItemLayout.TextWithIconItemLayout(
                EditableImageTextItemViewModel(
                    R.id.editable_image_button,
                    Title.PlainText(it.insurancePlanName ?: "-"),
                    R.drawable.insurance_card_list,
                ) { listener.selectCard(it) }
            )
        })

        yield(InsuranceCardsItemLayout.SeparatorItemLayout())

        yield(
            InsuranceCardsItemLayout.ButtonItemLayout(
                TextButtonViewModel(
                    R.id.add_insurance_card_button,
                    countryCode.addInsuranceCardTextRes(),
                    listener::addCard
                )
            )
        )
    }.filterNotNull()
     .toList()
     .toTypedArray()
}
