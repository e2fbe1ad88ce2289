package md.medici.medici.utils.errorHandling

/**
 * Single-method contract the snackbar handlers implement to react to a Throwable.
 */
interface ErrorHandler {
    fun handle(error: Throwable)
}
