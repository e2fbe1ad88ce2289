package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the id of the support user that patients chat with.
 */
class SupportUser : UseCase<Observable<String>>
