/*
 * Moves the stream to the main thread and writes errors into a TextInputLayout. With a
 * validationType, only ValidationResultsError is handled: the field shows its text for that type
 * and takes focus. Results of other types are re-emitted as a new error, or the stream completes
 * empty when none remain. Without a type, any error's text is set on the field and the error is
 * rethrown.
 */
package md.medici.medici.utils.errorHandling

import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import md.medici.medici.utils.AppException
import md.medici.medici.utils.errorMessage
import md.medici.medici.utils.extensions.catchError
import md.medici.medici.validation2.ValidationType

class TextInputLayoutValidation<T : Any>(private val textInputLayout: TextInputLayout,
                                         private val validationType: ValidationType? = null
) : ObservableTransformer<T, T> {
    /**
     * Maps known error kinds to text; any other throwable yields null, which clears the field's
     * error.
     */
    private fun getMessage(throwable: Throwable): String? = when (throwable) {
        is AppException.ValidationError -> throwable.errorMessage
        is AppException.ValidationResultsError -> throwable.errorMessage(textInputLayout.context, null)
        is AppException.ApiError -> throwable.errorMessage
        is AppException.LocalError -> throwable.message
        else -> null
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
            .observeOn(AndroidSchedulers.mainThread())
            .catchError { throwable: Throwable ->
                validationType?.let {
                    if (throwable is AppException.ValidationResultsError) {
                        textInputLayout.error = throwable.errorMessage(textInputLayout.context, it)
                        textInputLayout.editText?.requestFocus()
                        // Results for other validation types are passed on downstream
                        throwable.results.filter {
                            it.type != validationType
                        }.let {
                            if (it.isNotEmpty()) {
                                Observable.error(AppException.ValidationResultsError(it))
                            } else {
                                Observable.empty<T>()
                            }
                        }
                    } else {
                        // Other error kinds leave the field untouched when a type is set.
                        Observable.error(throwable)
                    }
                } ?: kotlin.run {
                    textInputLayout.error = getMessage(throwable)
                    Observable.error(throwable)
                }
            }
}
