/*
 * Request to create a Stripe bank-account Token from the given BankAccountTokenParams, delivered
 * through an Observable.
 */
package md.medici.medici.data.useCases.payment

import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Token

import io.reactivex.Observable

import md.medici.medici.data.useCases.UseCase

class GenerateBankAccountToken(val tokenParams: BankAccountTokenParams) :
    UseCase<Observable<Token>>
