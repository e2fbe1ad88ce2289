/*
 * Single Retrofit call that fetches the current practitioner's dashboard for one month.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import java.time.YearMonth
import md.medici.medici.data.dto.dashboard.Dashboard
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Endpoints for retrieving dashboard information.
 */
interface DashboardService {

    /**
     * The time zone travels as a request header, while the month fills the path segment.
     */
    @GET("practitioners/current/dashboard/{month}")
    fun getDashboard(
        @Header("time-zone") timeZone: String,
        @Path("month") month: YearMonth?
    ): Observable<Dashboard>
}
