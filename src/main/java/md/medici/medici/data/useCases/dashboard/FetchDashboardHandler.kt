package md.medici.medici.data.useCases.dashboard

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import md.medici.medici.data.dto.dashboard.Dashboard
import md.medici.medici.data.models.DashboardStore
import md.medici.medici.data.repository.DashboardService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.extensions.time.timeZoneDesignator

class FetchDashboardHandler
@Inject constructor(private val dashboardRepository: DashboardService,
                    private val dashboardModel: DashboardStore) : UseCaseHandler<Observable<Dashboard>, FetchDashboard> {

  override fun execute(useCase: FetchDashboard): Observable<Dashboard> {

    // Each dashboard is posted to the store on the Schedulers.io() scheduler before subscribers see
    // it, and subscribers then receive it on the main thread.
    return dashboardRepository.getDashboard(timeZoneDesignator, useCase.month)
        .observeOn(Schedulers.io())

        .doOnNext(dashboardModel::saveDashboard)

        .observeOn(AndroidSchedulers.mainThread())
  }
}
