/*
 * Carries the token being replaced and whether to start a refresh or only join one.
 */
package md.medici.medici.data.useCases.token

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class RefreshToken(val oldToken: String, val mustRefresh: Boolean) : UseCase<Observable<Unit>>
