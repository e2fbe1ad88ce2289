/*
 * Sends the favorite flag for the given payment id to PaymentService.updatePaymentMethod. It then
 * passes the resulting Payment stream through an AddPaymentComposer built with the ProfileModel.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.payment.Favorite
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.payment.composer.AddPaymentComposer

class SetFavoritePaymentHandler @Inject constructor(
    private val paymentRepository: PaymentService,
    private val profileModel: ProfileModel
) : UseCaseHandler<Observable<Payment>, SetFavoritePayment> {

    /**
     * The flag is wrapped in Favorite. Callers see whatever the composer emits from the repository
     * stream, not the raw response.
     */
    override fun execute(useCase: SetFavoritePayment) =
        paymentRepository
            .updatePaymentMethod(useCase.paymentId, Favorite(useCase.isFavorite))
            .compose(AddPaymentComposer(profileModel))
}
