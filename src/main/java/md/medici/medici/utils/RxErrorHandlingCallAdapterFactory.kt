/*
 * Decorates Retrofit's standard RxJava2 adapter. get asks the standard factory for an adapter and
 * wraps it, and adapt adds connection tracking, error mapping and threading to each Observable.
 * Single, Maybe, Completable and Flowable results pass through unchanged.
 */
package md.medici.medici.utils

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import md.medici.medici.data.dto.Message
import md.medici.medici.utils.networkStatus.ConnectionStatusService
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * RxJava2 call adapter that runs calls on io, delivers on ui, and turns every failure into an
 * AppException: an HTTP error with a Message body is an ApiError, one without is an HttpError, an
 * IOException a NetworkError and anything else an UnknownError. Each answer or network failure
 * also updates the connection status.
 */
class RxErrorHandlingCallAdapterFactory(
    private val io: Scheduler,
    private val ui: Scheduler,
    private val connectionStatusService: ConnectionStatusService
) : CallAdapter.Factory() {

    /**
     * Does the actual adapting; this factory only decorates its output.
     */
    private val original = RxJava2CallAdapterFactory.create()

    /**
     * Lenient parser for error bodies: unknown keys are skipped, and nulls or unknown enum values
     * fall back to defaults, so a partly matching body still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }

    /**
     * Returning null when the standard factory has no adapter lets Retrofit try its next factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val wrapped = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return RxCallAdapterWrapper(wrapped)
    }

    private inner class RxCallAdapterWrapper(
        private val wrapped: CallAdapter<Any, Any>
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type = wrapped.responseType()

        override fun adapt(call: Call<Any>): Any {
            // Read before adapting so that every mapped error names the request it came from.
            val url = call.request().url.toString()
            val adapted = wrapped.adapt(call)
            // Errors are mapped before observeOn, so asAppException reads the error body on the
            // thread that ran the call, not on ui.
            return if (adapted is Observable<*>) {
                @Suppress("UNCHECKED_CAST")
                (adapted as Observable<Any>)
                    .doOnNext { connectionStatusService.setConnected(true) }
                    .onErrorResumeNext(Function<Throwable, Observable<Any>> { error -> Observable.error(asAppException(url, error)) })
                    .subscribeOn(io)
                    .observeOn(ui)
            } else {
                // Other reactive types get no status updates, error mapping or schedulers.
                adapted
            }
        }
    }

    /**
     * An AppException passes through as it is, so mapping twice does not nest it.
     */
    private fun asAppException(url: String, error: Throwable): Throwable =
        when (error) {
            is AppException -> error
            is HttpException -> {
                // Any HTTP answer, even an error status, shows that the server was reached.
                connectionStatusService.setConnected(true)
                // string() consumes the body. A missing body, or one that fails to decode as
                // Message, gives null and so an HttpError.
                val message = error.response()?.errorBody()?.string()
                    ?.let { body -> runCatching { json.decodeFromString(Message.serializer(), body) }.getOrNull() }
                if (message != null) {
                    AppException.ApiError(url, error.code(), message, error)
                } else {
                    AppException.HttpError(url, error.code(), error)
                }
            }
            is IOException -> {
                // IOException covers failed connections and timeouts, so the status goes offline.
                connectionStatusService.setConnected(false)
                AppException.NetworkError(url, error)
            }
            else -> AppException.UnknownError(url, error)
        }
}
