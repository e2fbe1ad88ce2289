/*
 * Callback that starts ending a consultation by pairing the chat with the consultation and handing
 * each pair to EndConsultStart.
 */
package md.medici.medici.chat

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.utils.extensions.catchErrorJustComplete

class EndConsultFlow(val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        // take(1) fixes the chat at its first emission, while combineLatest still re-emits for
        // each new consultation; the subscription joins the activity's disposables.
        Observables.combineLatest(activity.viewModel.observeChat().take(1), activity.viewModel.consultation)
            .flatMap(EndConsultStart(this)).catchErrorJustComplete(activity.errorHandler).subscribe()
            .addTo(activity.disposables)
    }
}
