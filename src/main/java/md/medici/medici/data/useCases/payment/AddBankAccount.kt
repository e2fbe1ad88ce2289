/*
 * Abstract request to add a bank account for a payment provider, optionally marked as favorite;
 * subclasses carry the account details.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.dto.payment.PaymentProvider
import md.medici.medici.data.useCases.UseCase

abstract class AddBankAccount(
    val provider: PaymentProvider,
    val favorite: Boolean
) : UseCase<Observable<Payment>>
