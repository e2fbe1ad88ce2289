/*
 * Use case that starts a support chat and emits only completion.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class StartSupportChat: UseCase<Observable<Unit>>
