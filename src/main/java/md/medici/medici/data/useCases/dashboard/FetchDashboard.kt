/*
 * Requests the dashboard for a YearMonth. A null month is passed to the repository unchanged.
 */
package md.medici.medici.data.useCases.dashboard

import io.reactivex.Observable

import java.time.YearMonth

import md.medici.medici.data.dto.dashboard.Dashboard
import md.medici.medici.data.useCases.UseCase

class FetchDashboard(val month: YearMonth?) : UseCase<Observable<Dashboard>>
