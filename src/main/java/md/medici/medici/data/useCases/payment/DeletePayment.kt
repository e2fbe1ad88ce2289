/*
 * Request to delete one stored payment method, identified by its ID.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import md.medici.medici.data.useCases.UseCase

class DeletePayment(
    val paymentId: String
) : UseCase<Observable<Unit>>
