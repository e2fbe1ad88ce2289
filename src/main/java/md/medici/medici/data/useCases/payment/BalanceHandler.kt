/*
 * Returns balances as an Observable that first emits a cached value, if one exists, and then the
 * fresh value fetched from PaymentService.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.payment.Balances
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.useCases.UseCaseHandler

@Deprecated("Not in use anymore")
class BalanceHandler @Inject constructor(
    private val paymentRepository: PaymentService,
    private val cache: KeyValueCache
) : UseCaseHandler<Observable<Balances>, Balance> {

    override fun execute(useCase: Balance): Observable<Balances> {
        // Only the first entry of the balances map is kept, so an empty map fails with
        // NoSuchElementException. Each value is written to the cache before it is passed on.
        val network = paymentRepository.getBalances().map { it.values.first() }.map {
            cache.put(it, Balances::class.toString()); it
        } // cache the balances and return them
        // The cache is read once, when execute runs and not at subscription, and a miss adds no
        // item. Reads and writes share the key built from the class's toString.
        val firstFromCache = cache.get<Balances>(Balances::class.toString())?.let { Observable.just(it) }
                ?: Observable.empty()
        return network.startWith(firstFromCache)
    }
}
