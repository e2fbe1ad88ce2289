/*
 * Click listener that forwards a tap on the bottom details area of a consult summary to
 * onDetailsClick.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import md.medici.medici.chat.ConsultSummaryMessageViewModel

internal class ConsultSummaryBottomDetailsClickListener(private val model: ConsultSummaryMessageViewModel<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onDetailsClick()
    }
}
