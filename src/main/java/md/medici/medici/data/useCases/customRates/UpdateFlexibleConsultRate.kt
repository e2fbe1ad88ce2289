/*
 * Use case that carries a uid and resolves to an Observable of Intent.
 */
package md.medici.medici.data.useCases.customRates

import android.content.Intent

import io.reactivex.Observable

import md.medici.medici.data.useCases.UseCase

class UpdateFlexibleConsultRate(val uid: String) : UseCase<Observable<Intent>>
