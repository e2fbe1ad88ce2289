/*
 * Rx transformer that turns a stream of input values into results listing every rule each value
 * fails.
 */
package md.medici.medici.validation

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import md.medici.medici.utils.AppException

class Validator<T>(val rules : Array<out ValidationRule<T>>) : ObservableTransformer<T, ValidationResult<T>>{
    /**
     * Consecutive equal values are dropped first, so the same value is not validated twice in a
     * row.
     */
    override fun apply(upstream: Observable<T>): Observable<ValidationResult<T>> = upstream
            .distinctUntilChanged()
            .map { value ->
                rules.filterNot { rule -> rule.validate(value) }
                        .let {
                            // Every rule runs on each value. E.g. if two of three rules fail, the
                            // error holds those two.
                            if (it.isNotEmpty()) ValidationResult(value, AppException.ValidationError(it))
                            else ValidationResult(value)
                        }
            }
}
