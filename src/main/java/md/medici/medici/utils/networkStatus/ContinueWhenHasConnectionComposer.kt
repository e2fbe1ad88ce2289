/*
 * Holds back an upstream until the device is connected, then passes on only its first item. If the
 * connection drops before that, the upstream is disposed and resubscribed on the next reconnect.
 */
package md.medici.medici.utils.networkStatus

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ContinueWhenHasConnectionComposer<T>(
    private val connectionStatusService: ConnectionStatusService
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return connectionStatusService.getConnectionStatus()
            .switchMap { hasConnection ->
                if (hasConnection)
                    upstream
                else
                    Observable.empty<T>()
            }.take(1)
    }
}
