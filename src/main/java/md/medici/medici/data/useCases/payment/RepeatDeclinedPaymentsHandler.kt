/*
 * Asks the payment service to repeat declined payments. For each emission it then reads the
 * patient from the profile model, clears the declined flag on every payment method, posts the
 * patient back and emits Unit. The local flags change only after the service emits.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.useCases.UseCaseHandler

class RepeatDeclinedPaymentsHandler @Inject constructor(
    private val paymentRepository: PaymentService,
    private val profileModel: ProfileModel
) : UseCaseHandler<Observable<Unit>, RepeatDeclinedPayments> {

    override fun execute(useCase: RepeatDeclinedPayments): Observable<Unit> =
        paymentRepository.repeatDeclinedPayments()
            .flatMap { profileModel.patientOrEmpty }
            .map {
                // A null payment method list stays null, and only existing entries are copied.
                it.copy(
                    paymentMethods = it.paymentMethods?.map { payment -> payment.copy(declined = false) })
            }
            .doOnNext(profileModel::postPatient)
            .map { Unit }
}
