/*
 * Chainable extension forms that hand an Observable or Single to the given RxActivityIndicator's
 * matching track method and return whatever that method returns.
 */
package md.medici.medici.utils.rx

import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.trackObservable(activityIndicator: RxActivityIndicator): Observable<T> =
    activityIndicator.trackObservable(this)

fun <T> Single<T>.trackSingle(activityIndicator: RxActivityIndicator): Single<T> =
    activityIndicator.trackSingle(this)

fun <T> Observable<T>.trackError(activityIndicator: RxActivityIndicator): Observable<T> =
    activityIndicator.trackError(this)
