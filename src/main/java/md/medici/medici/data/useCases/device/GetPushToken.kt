package md.medici.medici.data.useCases.device

import io.reactivex.Observable
import java.util.Optional
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the current push token; handled by GetPushTokenHandler, which yields an empty Optional
 * when there is none.
 */
class GetPushToken : UseCase<Observable<Optional<String>>>
