/*
 * Click listener that passes a tap on a consult summary's details content to the view model's
 * onDetailsClick.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import md.medici.medici.chat.ConsultSummaryMessageViewModel

internal class ConsultSummaryDetailsClickListener(private val model: ConsultSummaryMessageViewModel<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onDetailsClick()
    }
}
