/*
 * Login request carrying a LoginType; its handler answers with a sign-in analytics event.
 */
package md.medici.medici.data.useCases.login

import io.reactivex.Observable
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.data.useCases.UseCase

class Login(val type: LoginType) : UseCase<Observable<TrackedEvent.SignedIn>>
