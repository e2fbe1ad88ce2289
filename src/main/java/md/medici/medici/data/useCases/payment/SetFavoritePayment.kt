/*
 * Use case asking for payment paymentId to be marked or unmarked as favorite, yielding the updated
 * Payment.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.useCases.UseCase

class SetFavoritePayment(
    val paymentId: String,
    val isFavorite: Boolean
) : UseCase<Observable<Payment>>
