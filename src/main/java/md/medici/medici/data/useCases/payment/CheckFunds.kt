/*
 * Request to check whether the current patient can pay, given an Observable stream of an optional
 * price.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import java.util.Optional

import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.useCases.UseCase

class CheckFunds(
    val price: Observable<Optional<Price>>
) : UseCase<Observable<FundsStatus>>
