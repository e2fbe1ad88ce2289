/*
 * Answers GetManagedPractice without calling any service or cache.
 */
package md.medici.medici.data.useCases.practices

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.Practice
import md.medici.medici.data.useCases.UseCaseHandler

class GetManagedPracticeHandler @Inject constructor(): UseCaseHandler<Observable<Pair<Practice?, Practice?>>, GetManagedPractice> {

    /**
     * Emits exactly one pair of two nulls and then completes, whatever the request holds.
     */
    override fun execute(useCase: GetManagedPractice): Observable<Pair<Practice?, Practice?>> =
            Observable.just(null to null)
}
