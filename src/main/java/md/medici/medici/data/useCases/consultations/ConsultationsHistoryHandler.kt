/*
 * Turns either history request into a service call and converts the result to a List. It then
 * stores that List through ConsultationsModel.insertConsultations on the io scheduler and delivers
 * it on the Android main thread. The when expression covers every subclass of the sealed class, so
 * adding a subclass breaks compilation until it gets a branch.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.models.ConsultationsModel
import md.medici.medici.data.repository.ConsultationService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.extensions.catchError

class ConsultationsHistoryHandler @Inject constructor(
    private val consultationsRepository: ConsultationService,
    private val consultationsModel: ConsultationsModel
) : UseCaseHandler<Observable<List<Consultation>>, ConsultationsHistory> {
    /**
     * Both branches share the tail: results are saved with insertConsultations on Schedulers.io(),
     * then delivered on the main thread.
     */
    override fun execute(useCase: ConsultationsHistory): Observable<List<Consultation>> =
        when (useCase) {
            is ConsultationsHistory.ConsultationsHistoryFilter -> {
                // Only this branch gives catchError a fallback of Observable.just(emptyList()),
                // and if that fallback is used the empty list still goes through
                // insertConsultations. The date branch has no such handling, so its errors reach
                // the subscriber.
                consultationsRepository.getConsultationsWith(
                    useCase.patientId,
                    useCase.searchTerm,
                    useCase.page,
                    useCase.pageSize,
                    true
                ).map { it.toList() }.catchError { Observable.just(emptyList()) }
            }
            is ConsultationsHistory.ConsultationsHistoryByDate ->
                consultationsRepository.getConsultations(
                useCase.date,
                useCase.limit,
                true
            ).map { it.toList() }
        }.observeOn(Schedulers.io())
            .doOnNext { consultationsModel.insertConsultations(it) }
            .observeOn(AndroidSchedulers.mainThread())
}
