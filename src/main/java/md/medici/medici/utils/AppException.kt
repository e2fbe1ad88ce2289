/*
 * Defines the app's closed set of failure types, one data class per kind of error. Each subclass
 * hands a cause to Exception, so the original throwable, or a new Exception built from the
 * message, stays reachable through cause.
 */
package md.medici.medici.utils

import java.io.IOException
import md.medici.medici.data.dto.Message
import md.medici.medici.validation.MessageHolder
import md.medici.medici.validation2.ValidationResult
import retrofit2.HttpException

/**
 * The constructor is private and the class is sealed, so only the nested classes can extend it,
 * and a when over an AppException can cover every case.
 */
sealed class AppException private constructor(
    cause: Throwable
) : Exception(cause) {

    /**
     * The message is also wrapped in a fresh Exception, so the cause carries the same text.
     */
    data class LocalError(override val message: String)
        : AppException(Exception(message))

    data class BiometricError(private val code: Int, override val message: String)
        : AppException(Exception(message))

    data class WebSocketException(override val message: String)
        : AppException(Exception(message))

    data class NetworkError(
        private val url: String,
        private val exception: IOException
    ): AppException(exception)

    data class UnknownError(
        private val url: String,
        private val exception: Throwable
    ): AppException(exception)

    data class HttpError(
        private val url: String,
        val status: Int,
        private val exception: HttpException
    ): AppException(exception)

    /**
     * Like HttpError, but it also keeps the error body already read into a Message, next to the
     * status.
     */
    data class ApiError(
        private val url: String,
        val status: Int,
        val response: Message,
        private val exception: HttpException
    ): AppException(exception)

    /**
     * The cause is an Exception with no message, so callers must read the failed rules from rules.
     */
    data class ValidationError(
        val rules: List<MessageHolder>
    ): AppException(Exception())

    data class ValidationResultsError(
        val results: List<ValidationResult<*>>
    ): AppException(Exception())

}
