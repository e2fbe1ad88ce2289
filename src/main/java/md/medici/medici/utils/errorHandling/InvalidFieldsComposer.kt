package md.medici.medici.utils.errorHandling

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import md.medici.medici.data.dto.Message
import md.medici.medici.utils.AppException

/**
 * Maps each Message to Unit, but fails the stream with a LocalError when the message reports any
 * invalid field. The error text is the entry for key, or default when key has no entry.
 */
class InvalidFieldsComposer(val key: String, val default: String) : ObservableTransformer<Message, Unit> {
    override fun apply(upstream: Observable<Message>): ObservableSource<Unit> = upstream
            .map { message ->
                val invalidFields = message.invalidFields
                if (invalidFields != null && invalidFields.keys.isNotEmpty()) {
                    // e.g. invalidFields {email: taken} with key phone yields the default text.
                    throw AppException.LocalError(invalidFields[key] ?: default)
                }
            }
}
