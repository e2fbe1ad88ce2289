/*
 * Request to turn a Stripe Card into a CardToken for a given payment provider. The
 * RxActivityResult is optional and defaults to null.
 */
package md.medici.medici.data.useCases.payment

import com.petarmarijanovic.rxactivityresult.RxActivityResult
import com.stripe.android.model.Card

import io.reactivex.Observable

import md.medici.medici.data.dto.payment.PaymentProvider
import md.medici.medici.data.useCases.UseCase

class GenerateCardToken(
    val provider: PaymentProvider,
    val card: Card,
    val activityResult: RxActivityResult? = null
) : UseCase<Observable<CardToken>>
