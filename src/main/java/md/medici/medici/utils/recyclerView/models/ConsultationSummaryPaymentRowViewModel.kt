/*
 * Computes the price text and declined flag for a consultation summary's payment row. It passes
 * itself with the binding to a ConsultSummaryPaymentRowBinder, which does the view work.
 */
package md.medici.medici.utils.recyclerView.models

import android.content.Context
import android.view.View
import com.medici.R
import md.medici.medici.binding.ItemConsultSummaryPaymentSectionBinding
import md.medici.medici.data.dto.Consultation
import md.medici.medici.main.settings.consultSummary.ConsultSummaryPaymentRowBinder
import md.medici.medici.utils.extensions.getConsultationPrice
import md.medici.medici.utils.recyclerView.ViewBinder

data class ConsultationSummaryPaymentRowViewModel(
	val context: Context,
	val consultation: Consultation,
	val onClick: (View) -> Unit
): ViewBinder<ItemConsultSummaryPaymentSectionBinding> {

	/**
	 * When getConsultationPrice returns null, the no-charge string is shown.
	 */
	val priceText = context.getConsultationPrice(consultation, true) ?: context.getString(R.string.no_charge)
	val isDeclined = consultation.isPaymentDeclined

	/**
	 * Created on the first bind and reused afterwards.
	 */
	val delegate by lazy { ConsultSummaryPaymentRowBinder() }

	override fun bind(binding: ItemConsultSummaryPaymentSectionBinding) {
		delegate.bind(binding, this)
	}

}
