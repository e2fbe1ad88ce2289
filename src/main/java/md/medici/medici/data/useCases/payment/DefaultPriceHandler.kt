/*
 * Fetches the default price by delegating straight to PaymentService.getDefaultPrice. Nothing in
 * the DefaultPrice request is read, and the repository's Observable is returned unchanged.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.useCases.UseCaseHandler

class DefaultPriceHandler @Inject constructor(
    private val paymentRepository: PaymentService
) : UseCaseHandler<Observable<Price>, DefaultPrice> {

    override fun execute(useCase: DefaultPrice): Observable<Price> {
        return paymentRepository.getDefaultPrice()
    }
}
