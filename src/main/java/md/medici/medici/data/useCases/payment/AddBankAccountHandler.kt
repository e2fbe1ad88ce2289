/*
 * Turns an add-bank-account request into a provider-specific payment method, sends it through the
 * matching PaymentService call, and runs the resulting Observable through AddPaymentComposer with
 * the profile model. The request's concrete subclass decides which payload and endpoint are used,
 * not its provider field. The Peach path sends the holder name and account number, and the Stripe
 * path sends the token ID and the bank account ID.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.dto.payment.BankAccountInfo
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.dto.payment.PaymentProvider
import md.medici.medici.data.dto.payment.PeachPaymentMethod
import md.medici.medici.data.dto.payment.StripePaymentIdentity
import md.medici.medici.data.dto.payment.StripePaymentMethod
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.payment.composer.AddPaymentComposer

class AddBankAccountHandler @Inject constructor(
    private val paymentRepository: PaymentService,
    private val profileModel: ProfileModel
) : UseCaseHandler<Observable<Payment>, AddBankAccount> {

    /**
     * The when is an expression, so compose wraps whichever branch ran. Both branches hard-code
     * their PaymentProvider. An unknown AddBankAccount subclass throws
     * UnsupportedOperationException directly from execute, before any Observable exists, so
     * callers get a thrown exception instead of an onError signal.
     */
    override fun execute(useCase: AddBankAccount): Observable<Payment> =
        when (useCase) {
            is AddBankAccountWithNumber -> PeachPaymentMethod(
                bankAccount = BankAccountInfo(
                    accountHolderName = useCase.accountHolderName,
                    accountNumber = useCase.accountNumber
                ),
                favorite = useCase.favorite,
                provider = PaymentProvider.PEACH
            ).let { paymentRepository.addPeachPaymentMethod(it) }

            is StripeAddBankAccount -> StripePaymentMethod(
                stripeToken = useCase.token.id,
                bankAccount = StripePaymentIdentity(useCase.bankAccountId),
                favorite = useCase.favorite,
                provider = PaymentProvider.STRIPE
            ).let { paymentRepository.addStripePaymentMethod(it) }

            else -> throw UnsupportedOperationException("use case is not implemented: $useCase")
        }.compose(AddPaymentComposer(profileModel))
}
