package md.medici.medici.chat.viewBinders

import android.view.View
import md.medici.medici.chat.ConsultSummaryMessageViewModel

/**
 * Click listener that forwards a tap on an outgoing consult summary to onDetailsClick, with no
 * check of canOpenDetails.
 */
internal class ConsultSummaryOutDetailsClickListener(private val model: ConsultSummaryMessageViewModel<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onDetailsClick()
    }
}
