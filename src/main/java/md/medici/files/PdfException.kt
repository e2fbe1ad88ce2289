/*
 * Throwable carrying a message and a cause for PDF handling failures.
 */
package md.medici.files

class PdfException(
    message: String?,
    cause: Throwable?
) : Throwable(message, cause)
