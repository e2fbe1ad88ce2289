/*
 * Wraps the cause of a failed refresh; the worker reports its errors as this type.
 */
package md.medici.medici.data.useCases.token

class RefreshTokenException(throwable: Throwable) : Exception(throwable)
