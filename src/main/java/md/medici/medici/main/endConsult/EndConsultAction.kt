/*
 * Defines the fixed set of buttons the end-consult result dialog can show. Each subclass resolves
 * its label from a string resource through the given Context. It also adds one nested marker from
 * EndConsultDialogAction, which tells handlers what the button means. The Context is only a
 * constructor argument and is not kept, so the label string is what travels when the action is
 * serialized.
 */
package md.medici.medici.main.endConsult

import android.content.Context
import androidx.annotation.IdRes
import com.medici.R
import java.io.Serializable
import md.medici.medici.resultDialog.ResultDialogAction

/**
 * The id parameter is not stored as a property; only label is exposed through ResultDialogAction.
 */
sealed class EndConsultAction(
    @IdRes id: Int,
    override val label: String
) : Serializable, ResultDialogAction, EndConsultDialogAction {

    /**
     * The price string is formatted into the bill_now resource, so the label shows the amount
     * passed in.
     */
    class BillNowAction(context: Context, price: String) : EndConsultAction(
        R.id.end_consult_bill_now,
        context.getString(R.string.bill_now, price)
    ), EndConsultDialogAction.ChargeAndEnd

    class EndAndBillAction(context: Context) : EndConsultAction(
        R.id.end_consult_end_and_bill,
        context.getString(R.string.end_and_bill)
    ), EndConsultDialogAction.EndConsult

    class KeepChattingAction(context: Context) : EndConsultAction(
        R.id.end_consult_keep_chatting,
        context.getString(R.string.keep_chatting)
    ), EndConsultDialogAction.Close

    class FreeConsultAction(context: Context) : EndConsultAction(
        R.id.end_consult_free_consult,
        context.getString(R.string.free_consult)
    ), EndConsultDialogAction.WaiveAndEnd

    class ConsultOkAction(context: Context) : EndConsultAction(
        R.id.end_consult_ok,
        context.getString(R.string.consult_ok)
    ), EndConsultDialogAction.EndWithoutCharge
}
