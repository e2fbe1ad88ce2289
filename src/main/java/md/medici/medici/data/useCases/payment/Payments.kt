package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the current patient's payment methods from the network.
 */
class Payments : UseCase<Observable<List<Payment>>>
