/*
 * Turns an activation code into the tick rows shown for it. It adds one row for a positive credit
 * amount, formatted with the currency symbol, and one for a positive practitioner count, worded
 * through a plural resource. The rows are built once in the constructor, so a changed code needs a
 * new instance.
 */
package md.medici.medici.main.settings.activationCodes.enterActivationCode

import android.content.Context
import com.medici.R
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.utils.extensions.getCreditAmount
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.ActivationCodeItemTickViewModel

class EnterActivationCodeViewAdapterModel(context: Context, code: ActivationCode
) : AdapterModel<EnterActivationCodeRowLayout> {

    override val items: Array<EnterActivationCodeRowLayout>

    init {
        var arr = mutableListOf<EnterActivationCodeRowLayout>()

        // A null credit amount counts as 0, so the row is skipped and the later !! never sees
        // null.
        code.creditAmount.takeIf { it ?: 0 > 0 }?.let {
            val creditText = context.getCreditAmount(code.creditCurrency?.symbol, code.creditAmount!!)
            arr.add(EnterActivationCodeRowLayout.TickItemRowLayout(
                ActivationCodeItemTickViewModel(text = creditText))
            )
        }

        (code.totalOfPractitioners ?: 0).takeIf { it > 0 }?.let {
            val practitionerText = context.resources.getQuantityString(R.plurals.benefit_providers_count, it, it)
            arr.add(
                EnterActivationCodeRowLayout.TickItemRowLayout(ActivationCodeItemTickViewModel(text = practitionerText))
            )
        }
        items =  arr.toTypedArray()
    }
}
