/*
 * Maps an add-card request to a Peach or Stripe payment method, posts it through the matching
 * PaymentService call, and passes the result through AddPaymentComposer with the profile model.
 * This is the same ending that AddBankAccountHandler uses.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.dto.payment.PaymentProvider
import md.medici.medici.data.dto.payment.PeachPaymentMethod
import md.medici.medici.data.dto.payment.StripePaymentIdentity
import md.medici.medici.data.dto.payment.StripePaymentMethod
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.payment.composer.AddPaymentComposer

class AddCardHandler @Inject constructor(
    private val paymentRepository: PaymentService,
    private val profileModel: ProfileModel
) : UseCaseHandler<Observable<Payment>, AddCard> {

    /**
     * Only PeachAddCard and StripeAddCard are handled. Any other subclass throws from execute
     * itself, and each branch fixes the provider instead of reading it from the request.
     */
    override fun execute(useCase: AddCard): Observable<Payment> =
        when (useCase) {
            is PeachAddCard -> PeachPaymentMethod(
                token = useCase.token,
                favorite = useCase.isFavorite,
                provider = PaymentProvider.PEACH
            ).let { paymentRepository.addPeachPaymentMethod(it) }

            is StripeAddCard -> StripePaymentMethod(
                stripeToken = useCase.token,
                card = StripePaymentIdentity(useCase.cardId),
                socialSecurityNumberLast4Digits = useCase.customerId,
                favorite = useCase.isFavorite,
                provider = PaymentProvider.STRIPE
            ).let { paymentRepository.addStripePaymentMethod(it) }

            else -> throw UnsupportedOperationException("use case is not implemented: $useCase")
        }.compose(AddPaymentComposer(profileModel))
}
