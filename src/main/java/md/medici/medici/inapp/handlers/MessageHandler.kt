/*
 * Turns an in-app message into an Observable of handling work.
 */
package md.medici.medici.inapp.handlers

import io.reactivex.Observable
import md.medici.medici.data.dto.inapp.InAppMessage

interface MessageHandler {

    fun handle(message: InAppMessage): Observable<Unit>
}
