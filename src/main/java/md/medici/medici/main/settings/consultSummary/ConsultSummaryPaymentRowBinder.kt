/*
 * Fills a consultation summary payment row from its view model and switches the row between its
 * normal and declined presentation.
 */
package md.medici.medici.main.settings.consultSummary

import com.medici.R
import md.medici.medici.binding.ItemConsultSummaryPaymentSectionBinding
import md.medici.medici.utils.setVisible
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.recyclerView.models.ConsultationSummaryPaymentRowViewModel
import md.medici.medici.utils.setTextColorRes
import md.medici.medici.utils.setTextIfChanged

class ConsultSummaryPaymentRowBinder : ViewBinderDelegate<ItemConsultSummaryPaymentSectionBinding, ConsultationSummaryPaymentRowViewModel> {
    override fun bind(binding: ItemConsultSummaryPaymentSectionBinding, viewModel: ConsultationSummaryPaymentRowViewModel) = with(binding) {
        priceText.setTextIfChanged(viewModel.priceText)

        // A declined payment shows the price in the error colour; otherwise it uses dark text.
        priceText.setTextColorRes(if (viewModel.isDeclined) {
            R.color.errorColor
        } else {
            R.color.darkText
        })

        priceTextView.setVisible(viewModel.isDeclined)
        background.setVisible(viewModel.isDeclined)
        declinedTextView.setVisible(viewModel.isDeclined)
        // The listener is set on every bind, even when the label is hidden, so a recycled row
        // always forwards clicks to its current view model.
        declinedTextView.setOnClickListener{ viewModel.onClick(it)}

    }

}
