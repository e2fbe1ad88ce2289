package md.medici.medici.chat.viewBinders

import android.view.View
import md.medici.medici.chat.PrescriptionDetailedMessageViewModel

/**
 * Click listener that forwards a tap on an outgoing detailed prescription card to the view model's
 * onClick.
 */
internal class PrescriptionDetailedOutClickListener(private val model: PrescriptionDetailedMessageViewModel<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onClick()
    }
}
