package md.medici.medici.data.useCases.translate

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Asks whether the current patient has chat auto-translation on.
 */
class CheckAutoTranslate : UseCase<Observable<Boolean>>
