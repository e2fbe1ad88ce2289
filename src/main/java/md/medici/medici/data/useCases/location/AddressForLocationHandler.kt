/*
 * Reverse-geocodes the requested location into at most one Address on an IO thread and delivers
 * the result on the Android main thread. The Geocoder is asked for a single result. An empty or
 * null list either completes with no value or, when throwIfEmpty is set, fails with a LocalError
 * that carries a localized message.
 */
package md.medici.medici.data.useCases.location

import android.location.Address
import android.location.Geocoder
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.MediciApplication
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.AppException

class AddressForLocationHandler @Inject constructor(private val app: MediciApplication,
                                                    private val geocoder: Geocoder
)
    : UseCaseHandler<Observable<Address>, AddressForLocation> {

    override fun execute(useCase: AddressForLocation): Observable<Address> {
        return Observable.create<Address> { subscriber ->
            try {
                // This call blocks, which is why the whole Observable subscribes on
                // Schedulers.io().
                val addresses = geocoder.getFromLocation(useCase.location.latitude,
                        useCase.location.longitude, 1)

                // Skips all emissions if the subscriber was disposed during the blocking lookup.
                if (!subscriber.isDisposed) {
                    val address = addresses?.firstOrNull()

                    when {
                        useCase.throwIfEmpty && address == null -> {
                            subscriber.onError(AppException.LocalError(app.getString(R.string.location_unable_to_resolve)))

                        }
                        else -> {
                            if (address != null) {
                                subscriber.onNext(address)
                            }

                            subscriber.onComplete()
                        }
                    }
                }
            } catch (e: Throwable) {
                // tryOnError drops the error instead of raising it globally when the subscriber is
                // already disposed.
                subscriber.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
