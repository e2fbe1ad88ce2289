/*
 * Request that carries the language to store on the patient profile.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.dto.Language
import md.medici.medici.data.useCases.UseCase

class UpdateLanguage(val language: Language) : UseCase<Observable<Unit>>
