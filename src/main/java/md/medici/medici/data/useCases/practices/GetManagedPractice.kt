package md.medici.medici.data.useCases.practices

import io.reactivex.Observable
import md.medici.medici.data.dto.Practice
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the practices the user manages; the handler emits them as a pair.
 */
class GetManagedPractice : UseCase<Observable<Pair<Practice?, Practice?>>>
