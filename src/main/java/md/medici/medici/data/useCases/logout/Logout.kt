/*
 * Logout request carrying an optional push token, answered with a server Message stream.
 */
package md.medici.medici.data.useCases.logout

import io.reactivex.Observable
import md.medici.medici.data.dto.Message
import md.medici.medici.data.useCases.UseCase

class Logout(val pushToken: String?) : UseCase<Observable<Message>>
