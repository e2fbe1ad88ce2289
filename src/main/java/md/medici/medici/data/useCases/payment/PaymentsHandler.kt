/*
 * Loads payment methods from the payment service and passes the stream through an
 * UpdatePaymentsComposer built on the profile model before it reaches the caller. Nothing in the
 * Payments use case is read, so it acts only as the request key.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.user.UpdatePaymentsComposer

class PaymentsHandler @Inject constructor(
    private val paymentRepository: PaymentService,
    private val profileModel: ProfileModel
) : UseCaseHandler<Observable<List<Payment>>, Payments> {

    override fun execute(useCase: Payments): Observable<List<Payment>> =
        paymentRepository.getPaymentMethods()
            .compose(UpdatePaymentsComposer(profileModel))
}
