/*
 * Request to switch auto-translate, carrying the wanted flag; answered with Unit.
 */
package md.medici.medici.data.useCases.translate

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class UpdateAutoTranslate(val enabled: Boolean) : UseCase<Observable<Unit>>
