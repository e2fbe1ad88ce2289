/*
 * Handles the FixStripeRequirements request by returning an Observable that completes at once
 * without emitting any Intent, whatever the request holds.
 */
package md.medici.medici.data.useCases.payment

import android.content.Intent

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler

class FixStripeRequirementsHandler @Inject constructor() :
    UseCaseHandler<Observable<Intent>, FixStripeRequirements> {
    override fun execute(useCase: FixStripeRequirements) = Observable.empty<Intent>()
}
