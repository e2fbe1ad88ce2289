/*
 * Loads a consultation by id from the local ConsultationsModel, from ConsultationService, or from
 * both, as chosen by the use case's DataSource. The network stream writes each fetched
 * consultation into the local model on an io thread. Only after that do results move to the main
 * thread.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.models.ConsultationsModel
import md.medici.medici.data.repository.ConsultationService
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

class GetConsultationHandler @Inject constructor(
    private val consultationsRepository: ConsultationService,
    private val consultationsModel: ConsultationsModel
) : UseCaseHandler<Observable<Consultation>, GetConsultation> {

    override fun execute(useCase: GetConsultation): Observable<Consultation> {
        val cache = consultationsModel.findConsultation(useCase.consultationId)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val network = consultationsRepository.getConsultation(useCase.consultationId)
            .observeOn(Schedulers.io())
            .doOnNext { consultationsModel.insertConsultation(it) }
            .observeOn(AndroidSchedulers.mainThread())

        // NETWORK_ONLY skips the cache. PREFER_NETWORK emits any cached consultation first, then
        // the network result. PREFER_CACHE calls the network only when the cache lookup completes
        // without a value.
        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY -> network
            DataSource.PREFER_NETWORK -> network.startWith(cache)
            DataSource.PREFER_CACHE -> cache.switchIfEmpty(network)
        }
    }
}
