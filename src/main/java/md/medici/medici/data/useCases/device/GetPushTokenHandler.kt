/*
 * Fetches the device push token from TokenProvider and waits at most one second for each item. A
 * timeout or any provider error becomes a single empty Optional, and then the stream completes, so
 * callers receive no error.
 */
package md.medici.medici.data.useCases.device

import io.reactivex.Observable

import java.util.Optional
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.TokenProvider

class GetPushTokenHandler @Inject constructor(private val provider: TokenProvider) : UseCaseHandler<Observable<Optional<String>>, GetPushToken> {
  override fun execute(useCase: GetPushToken): Observable<Optional<String>> {
    return provider.token
        .timeout(1, TimeUnit.SECONDS)
        .onErrorReturnItem(Optional.empty())
  }
}
