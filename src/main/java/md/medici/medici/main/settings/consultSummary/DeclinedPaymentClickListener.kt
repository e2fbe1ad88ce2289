/*
 * Callback for taps on a declined payment; it receives the tapped view.
 */
package md.medici.medici.main.settings.consultSummary

import android.view.View

interface DeclinedPaymentClickListener {
    fun onDeclinedPaymentClick(view: View)
}
