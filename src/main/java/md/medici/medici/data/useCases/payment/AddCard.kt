/*
 * Abstract request to add a card for a payment provider, holding a token and a favorite flag;
 * subclasses supply provider-specific details.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.dto.payment.PaymentProvider
import md.medici.medici.data.useCases.UseCase

abstract class AddCard(
    val provider: PaymentProvider,
    val token: String,
    val isFavorite: Boolean
) : UseCase<Observable<Payment>>
