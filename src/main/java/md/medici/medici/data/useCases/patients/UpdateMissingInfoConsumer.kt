/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each received Patient straight to that
 * function.
 */
package md.medici.medici.data.useCases.patients

import io.reactivex.functions.Consumer
import md.medici.medici.data.dto.Patient

internal class UpdateMissingInfoConsumer(private val function: (Patient) -> Unit) : Consumer<Patient> {
    override fun accept(t: Patient) {
        function(t)
    }
}
