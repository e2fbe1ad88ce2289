/*
 * Shows credit balances for a single currency as one text row, rebuilding the text on every bind.
 */
package md.medici.medici.utils.recyclerView.models

import android.content.Context
import md.medici.medici.binding.CreditsItemBinding
import md.medici.medici.data.dto.Credit
import md.medici.medici.data.dto.Currency
import md.medici.medici.utils.extensions.getPriceFormatted
import md.medici.medici.utils.extensions.takeIfNotEmpty
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setTextIfChanged

class CreditsItemViewModel(
	private val context: Context,
	private val credits: List<Credit>,
	private val currency: Currency
): ViewBinder<CreditsItemBinding> {

	fun getCreditText(): String {
		// Each credit in the requested currency becomes its own line. For example, two EUR credits
		// and one USD credit with currency EUR give two lines. If none match, the joined text is
		// empty and a zero amount in that currency is shown.
		val creditText = credits
			.filter { it.currency == currency }
			.joinToString("\n") { context.getPriceFormatted(it.currency.symbol, it.amount) }
			.takeIfNotEmpty() ?: context.getPriceFormatted(currency.symbol, 0)

		return creditText
	}

	override fun bind(binding: CreditsItemBinding) {
		binding.creditsText.setTextIfChanged(getCreditText())
	}

}
