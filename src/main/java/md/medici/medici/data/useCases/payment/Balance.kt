package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import md.medici.medici.data.dto.payment.Balances
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the practitioner's balances.
 */
@Deprecated("Not in use anymore")
class Balance : UseCase<Observable<Balances>>
