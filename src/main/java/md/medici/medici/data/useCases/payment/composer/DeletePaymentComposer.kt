/*
 * Removes the payment with the given id from the cached patient profile each time upstream emits,
 * and passes items through unchanged.
 */
package md.medici.medici.data.useCases.payment.composer

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import md.medici.medici.data.models.ProfileModel

class DeletePaymentComposer(
    private val paymentId: String,
    private val profileModel: ProfileModel
) : ObservableTransformer<Unit, Unit> {
    override fun apply(upstream: Observable<Unit>): Observable<Unit> {
        return upstream.doOnNext {
            val patient = profileModel.patient ?: return@doOnNext
            patient.paymentMethods ?: return@doOnNext
            val updatedPaymentMethods = patient.paymentMethods.toMutableList()

            // Every entry with that uid is removed, and the profile is posted only if something
            // matched.
            if (updatedPaymentMethods.removeAll { it.uid == paymentId }) {
                // push the changes back to the patient
                profileModel.postPatient(patient.copy(paymentMethods = updatedPaymentMethods))
            }
        }
    }
}
