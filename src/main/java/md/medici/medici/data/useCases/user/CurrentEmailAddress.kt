package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the current patient's email address, which may be null.
 */
class CurrentEmailAddress : UseCase<Observable<String?>>
