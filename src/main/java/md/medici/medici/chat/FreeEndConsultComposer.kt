/*
 * Turns a stream of patients into one true value and completion, without subscribing to the
 * upstream patients at all.
 */
package md.medici.medici.chat

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

import md.medici.medici.data.dto.Patient

class FreeEndConsultComposer : ObservableTransformer<Patient, Boolean> {
    override fun apply(upstream: Observable<Patient>): ObservableSource<Boolean> {
        return Observable.just(true)
    }
}
