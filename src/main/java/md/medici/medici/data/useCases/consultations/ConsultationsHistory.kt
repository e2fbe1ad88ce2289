/*
 * Two ways to ask for past consultations: a mutable paged search filter, or a date with a limit.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import java.time.Instant
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.useCases.UseCase

sealed class ConsultationsHistory : UseCase<Observable<List<Consultation>>> {

    class ConsultationsHistoryFilter : ConsultationsHistory() {
        var pageSize: Int = 0
        var page: Int = 0
        /**
         * Both lateinit strings must be set before the handler reads them, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var patientId: String
        lateinit var searchTerm: String
    }

    class ConsultationsHistoryByDate(val date: Instant, val limit: Int) : ConsultationsHistory()
}
