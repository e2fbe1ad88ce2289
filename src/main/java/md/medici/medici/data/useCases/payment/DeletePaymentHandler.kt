/*
 * Deletes a payment method through PaymentService and passes the result through
 * DeletePaymentComposer. The same payment ID goes to both the delete call and the composer, along
 * with the profile model, so both act on one method.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.payment.composer.DeletePaymentComposer

class DeletePaymentHandler @Inject constructor(
    private val paymentRepository: PaymentService,
    private val profileModel: ProfileModel
) : UseCaseHandler<Observable<Unit>, DeletePayment> {

    override fun execute(useCase: DeletePayment): Observable<Unit> {
        return paymentRepository.deletePaymentMethod(useCase.paymentId)
            .compose(DeletePaymentComposer(useCase.paymentId, profileModel))
    }
}
