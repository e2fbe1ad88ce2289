/*
 * Copies each emitted Payment into the cached patient profile and passes the Payment on unchanged.
 * Nothing is posted when the profile has no patient or no payment list.
 */
package md.medici.medici.data.useCases.payment.composer

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.models.ProfileModel

class AddPaymentComposer(
    private val profileModel: ProfileModel,
) : ObservableTransformer<Payment, Payment> {
    override fun apply(upstream: Observable<Payment>): Observable<Payment> {
        return upstream.doOnNext { payment ->
            val patient = profileModel.patient ?: return@doOnNext
            patient.paymentMethods ?: return@doOnNext
            val updatedPaymentMethods = patient.paymentMethods.toMutableList()

            // keep at most one favorite payment method
            if (payment.favorite) {
                // Clears every favorite flag, so after this step the incoming payment is the only
                // favorite.
                updatedPaymentMethods.forEachIndexed { index, p ->
                    if (p.favorite) updatedPaymentMethods[index] = p.copy(favorite = false)
                }
            }

            // update or add the payment
            val editedPayment = updatedPaymentMethods.indexOfFirst { it.uid == payment.uid }
            // A matching uid replaces that entry in place and keeps the list order. An unknown uid
            // is appended, so [A,B] plus C gives [A,B,C].
            if (editedPayment > -1) {
                updatedPaymentMethods[editedPayment] = payment
            } else {
                updatedPaymentMethods.add(payment)
            }

            profileModel.postPatient(patient.copy(paymentMethods = updatedPaymentMethods))
        }
    }
}
