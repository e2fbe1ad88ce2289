/*
 * Shows a user's consultation history as a paged list and fetches older pages while the user
 * scrolls. observeConsultations pages the model's stored consultations, and observeHasConsults
 * reports whether there are any. listenToScroll combines two date subjects: the end date of the
 * last loaded consultation and the date the screen reports as visible. Once no load is running and
 * the loaded date is at or after the visible date, it requests another page starting from the
 * loaded date. setPageSize must be called before observeConsultations, because pageSize is read
 * only when the paged pipeline is built.
 */
package md.medici.medici.main.settings.consultHistory

import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toObservable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import java.time.Instant

import javax.inject.Inject

import com.medici.R

import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.models.ConsultationsModel
import md.medici.medici.data.models.PageLimits
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.consultations.ConsultationsHistory
import md.medici.medici.data.useCases.consultations.ConsultationsHistoryHandler
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.recyclerView.models.ConsultHistoryItemViewModel
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class ConsultHistoryViewModel @Inject constructor(
		private val appDataStorage: AppDataStorage,
		private val consultationsHistoryHandler: ConsultationsHistoryHandler,
		private val consultationsModel: ConsultationsModel
) : ViewModel() {

	/**
	 * Stays zero until setPageSize is called, and is used only as the initial load key, because
	 * the page size passed to paging is fixed at 10.
	 */
	private var pageSize: Int = 0

	val activityIndicator = RxActivityIndicator()

	/**
	 * Both subjects start at Instant.now(), so combineLatest in listenToScroll emits a pair
	 * immediately without waiting for any scroll.
	 */
	private val lastVisibleDate: BehaviorSubject<Instant> = BehaviorSubject.createDefault(Instant.now())
	private val lastLoadedDate: BehaviorSubject<Instant> = BehaviorSubject.createDefault(Instant.now())

	/**
	 * Written by each loaded page and read by the filter in listenToScroll; a short page stops
	 * further loads until a later full page sets it back to true.
	 */
	private var canLoadMore = true

	private fun loadConsultations(startDate: Instant, errorHandler: ErrorHandler): Observable<List<Consultation>> {
		return consultationsHistoryHandler
				.execute(ConsultationsHistory.ConsultationsHistoryByDate(startDate, PageLimits.maxItems))
				.trackObservable(activityIndicator)
				.catchErrorJustComplete(errorHandler)
				.doOnNext {
					// A full page means more items may follow
					canLoadMore = it.size == PageLimits.maxItems
					// Only items with an end time move the cursor; if none have one, the date
					// stays the same and distinctUntilChanged keeps the scroll pipeline from
					// re-firing.
					it.lastOrNull { it.dateTimeEnd != null }?.apply {
						dateTimeEnd?.let { lastLoadedDate.onNext(it) }
					}
				}
	}

	fun observeConsultations(listener: ConsultHistoryListener): Observable<PagedList<ConsultHistoryItemLayout>> {
		// At most one of the two ids gets the user id, depending on the build or flavor, and the
		// other stays null.
		val patientId = if (isPatientsBuild()) appDataStorage.userId else null
		val practitionerId = if (isPractitionersFlavor()) appDataStorage.userId else null

		return consultationsModel.observeConsultations(patientId, practitionerId)
				.map {
					// Each consultation becomes a clickable item bound to the history button id,
					// and the listener receives its clicks.
					ConsultHistoryItemLayout(ConsultHistoryItemViewModel(
							R.id.consultation_history_button,
							it,
							true,
							listener
					))
				}
				.toObservable(pageSize = 10,
						initialLoadKey = pageSize,
						notifyScheduler = AndroidSchedulers.mainThread())
	}

	/**
	 * Because of distinctUntilChanged, this emits only when the count moves between zero and
	 * non-zero, for example from 0 to 3 but not from 3 to 5.
	 */
	fun observeHasConsults(): Observable<Boolean> {
		val patientId = if (isPatientsBuild()) appDataStorage.userId else null
		val practitionerId = if (isPractitionersFlavor()) appDataStorage.userId else null

		return consultationsModel.observeConsultationsCount(patientId, practitionerId)
				.map { it > 0 }
				.distinctUntilChanged()
	}

	fun setLastVisibleDate(instant: Instant?) {
		// A null date is ignored, so the previous visible date is kept.
		instant?.let { lastVisibleDate.onNext(it) }
	}

	fun setPageSize(pageSize: Int) {
		this.pageSize = pageSize
	}

	fun listenToScroll(errorHandler: ErrorHandler): Observable<Unit> {
		return Observables.combineLatest(
				lastLoadedDate.distinctUntilChanged(),
				lastVisibleDate.distinctUntilChanged()
		)
				// Wait until no loading is in progress before passing the dates on
				.switchMap { pair ->
					activityIndicator
							.filter { !it }
							.take(1)
							.map { pair }
				}
				// Load the next page once the user has scrolled to the last loaded date
				.filter { canLoadMore && it.first >= it.second }
				.concatMap { loadConsultations(it.first, errorHandler) }
				.map { Unit }
	}
}
