/*
 * Writes each incoming list of payments into the cached patient through the profile model, then
 * passes the list downstream unchanged.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.rxkotlin.Observables
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.models.ProfileModel

class UpdatePaymentsComposer(private val profileModel: ProfileModel) : ObservableTransformer<List<Payment>, List<Payment>> {
    override fun apply(upstream: Observable<List<Payment>>): Observable<List<Payment>> {
        // Nothing is emitted until both sources have emitted, and each new patient emission sends
        // the last list through again.
        return Observables.combineLatest(
                upstream,
                profileModel.patientOrEmpty
        ).doOnNext {
            profileModel.postPatient(
                    it.second.copy(paymentMethods = it.first)
            )
        }.map { it.first }
    }

}
