/*
 * Use case carrying a new push token and resolving to an Observable of Message.
 */
package md.medici.medici.data.useCases.device

import io.reactivex.Observable

import md.medici.medici.data.dto.Message
import md.medici.medici.data.useCases.UseCase

class UpdatePushToken(val token: String) : UseCase<Observable<Message>>
