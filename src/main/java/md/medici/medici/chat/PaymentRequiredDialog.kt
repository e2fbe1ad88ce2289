/*
 * Shows a picker offering to add a payment card or enter an activation code, then opens the
 * matching screen through RxActivityResult. The chain is subscribed inside show, and the caller
 * keeps the returned Disposable to cancel it.
 */
package md.medici.medici.chat

import android.content.Context
import com.medici.R
import io.reactivex.disposables.Disposable
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeActivity
import md.medici.medici.main.settings.payment.card.CardActivity
import md.medici.medici.picker.AlertDialogPicker

class PaymentRequiredDialog(val context: Context) {
    fun show(activityResult: RxActivityResult): Disposable {
        return AlertDialogPicker(context)
            .showWithResources(
                R.string.no_payment_method,
                null,
                values = *arrayOf(
                    ChatAddItemModel.AddPaymentModel(),
                    ChatAddItemModel.AddActivationModel()
                )
            )
            .map {
                // Each picked model maps to one launch intent; flatMap then starts that activity
                // through activityResult, and its result is not read.
                return@map when (it) {
                    is ChatAddItemModel.AddPaymentModel -> CardActivity.createIntent(
                            context,
                            true
                    )
                    is ChatAddItemModel.AddActivationModel -> EnterActivationCodeActivity.newIntent(
                            context
                    )
                }
            }
            .flatMap { activityResult.start(it).toObservable() }
            .subscribe()
    }

}
