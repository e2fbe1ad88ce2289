/*
 * Returns each inner Observable unchanged, so with a flattening operator such as flatMap it adds
 * no mapping of its own.
 */
package md.medici.medici.chat

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object PrescriptionPassthrough : Function<Observable<Unit>, ObservableSource<out Unit>> {
    override fun apply(it: Observable<Unit>) = it
}
