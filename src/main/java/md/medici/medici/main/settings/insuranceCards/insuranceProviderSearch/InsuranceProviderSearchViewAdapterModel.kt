package md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch

import com.medici.R
import md.medici.medici.data.dto.InsuranceProvider
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.EditableImageTextItemViewModel

class InsuranceProviderSearchViewAdapterModel(
    locations: List<InsuranceProvider>,
    listener: ProviderSelectionListener
) : AdapterModel<InsuranceProviderSearchItemLayout> {

    /**
     * One row per provider, in input order; an empty list gives no rows. Tapping a row hands that
     * row's provider to the listener.
     */
    override val items: Array<InsuranceProviderSearchItemLayout> = locations
        .map {
            InsuranceProviderSearchItemLayout.EditableTextItemLayout(
                viewModel = EditableImageTextItemViewModel(
                    id = R.id.editable_image_button,
                    image = R.drawable.ic_plus_outline,
                    title = Title.PlainText(it.name),
                    onEdit = { listener.selectProvider(it) }
                )
            )
        }.toTypedArray()
}
