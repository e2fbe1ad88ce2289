package md.medici.medici.chat.viewBinders

import android.view.View
import md.medici.medici.chat.ConsultSummaryMessageViewModel

/**
 * Click listener that forwards a tap on a consult summary's update-payment button to the view
 * model's onPaymentClick.
 */
internal class ConsultSummaryPaymentClickListener(private val model: ConsultSummaryMessageViewModel<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onPaymentClick()
    }
}
