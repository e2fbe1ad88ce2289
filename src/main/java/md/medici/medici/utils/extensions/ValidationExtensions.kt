/*
 * Builds Rx validation pipelines: inputs become ValidationResult streams, can be chained through
 * further rules, and are then unwrapped into plain values or failed with
 * AppException.ValidationResultsError carrying the invalid results. Server messages with
 * invalidFields are turned into the same results, so errorString can render client-side and
 * server-side errors alike.
 */
package md.medici.medici.utils.extensions

import android.content.Context
import io.reactivex.Observable
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Message
import md.medici.medici.utils.AppException
import md.medici.medici.utils.Title
import md.medici.medici.validation2.ValidationResult
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType
import md.medici.medici.validation2.toValidationType

/**
 * Keeps only invalid results, optionally of one type, and joins their non-null texts with
 * newlines.
 */
fun List<ValidationResult<*>>.errorString(context: Context,
                                          type: ValidationType? = null): String? =
        filter {
            (type == null || it.type == type) && !it.isValid
        }.mapNotNull { it.error.getText(context) }
                .let {
                    // Because let is inline, this returns null from errorString itself instead of
                    // producing an empty string.
                    if (it.isEmpty()) return null
                    it
                }.joinToString("\n")

/**
 * Counts as filled only when the trimmed text is longer than the phone code, e.g. with a
 * 3-character code, a 3-character input stays false and a 4-character one becomes true.
 */
fun Observable<String>.isPhoneNotEmpty(countryCode: CountryCode): Observable<Boolean> =
        map { it.trim().length > countryCode.phoneCode.length }
                .distinctUntilChanged()

fun Observable<String>.isNotEmpty(): Observable<Boolean> =
        map { !it.isBlank() }
                .distinctUntilChanged()

fun <A> Observable<ValidationResult<A>>.unwrap(): Observable<A> =
        flatMap {
            if (it.isValid) {
                // Assumes a valid result always carries a value; a null value makes the !! throw,
                // which ends the stream with an error.
                Observable.just(it.value!!)
            } else {
                // An error terminates the stream, so later input is not validated unless
                // downstream retries or resubscribes.
                Observable.error(AppException.ValidationResultsError(listOf(it)))
            }
        }

fun <T> Observable<Pair<T, T>>.validatePair(rule: ValidationRule<Pair<T, T>, T>): Observable<ValidationResult<T>> =
        distinctUntilChanged()
                .map { rule.validate(it) }

/**
 * distinctUntilChanged skips identical consecutive inputs, comparing them with equals.
 */
fun <T, R> Observable<T>.validate(rule: ValidationRule<T, R>): Observable<ValidationResult<R>> =
        distinctUntilChanged()
                .map { rule.validate(it) }

fun <T, R> Observable<ValidationResult<T>>.thenValidate(rule: ValidationRule<T, R>): Observable<ValidationResult<R>> =
        distinctUntilChanged()
                .map {
                    if (it.isValid) {
                        rule.validate(it.value!!)
                    } else {
                        // An invalid result passes on with its type and error and a null value, so
                        // the first failing rule in a chain wins and later rules never run.
                        ValidationResult(it.type, null, it.error, false)
                    }
                }

fun <A, B> Observable<Pair<ValidationResult<A>, ValidationResult<B>>>.unwrapPair(): Observable<Pair<A, B>> =
        flatMap { pair ->
            listOf(pair.first, pair.second)
                    .filterNot { it.isValid }
                    .let { errors ->
                        if (errors.isNotEmpty()) {
                            // All invalid members are collected, so every field error is reported
                            // at once rather than only the first.
                            Observable.error(AppException.ValidationResultsError(errors))
                        } else {
                            Observable.just(pair.first.value!! to pair.second.value!!)
                        }
                    }
        }

fun <A, B, C> Observable<Triple<ValidationResult<A>, ValidationResult<B>, ValidationResult<C>>>.unwrapTriple(): Observable<Triple<A, B, C>> =
        flatMap { triple ->
            listOf(triple.first, triple.second, triple.third)
                    .filterNot { it.isValid }
                    .let { errors ->
                        if (errors.isNotEmpty()) {
                            Observable.error(AppException.ValidationResultsError(errors))
                        } else {
                            // The !! calls rely on every member being valid here, which the empty
                            // error list guarantees.
                            Observable.just(Triple(triple.first.value!!, triple.second.value!!, triple.third.value!!))
                        }
                    }
        }

/**
 * Each invalidFields entry becomes an invalid result for that field's type with its text as a
 * plain title; null invalidFields gives an empty list.
 */
val Message.toValidationResults: List<ValidationResult<*>>
    get() = invalidFields?.map { ValidationResult(it.key.toValidationType(), "", Title.PlainText(it.value), false) }
            ?: emptyList()

fun Observable<Message>.validateMessage(): Observable<Message> =
        flatMap {
            it.toValidationResults
                    .let { list ->
                        if (list.isEmpty()) {
                            // A message with no field errors passes through unchanged.
                            Observable.just(it)
                        } else {
                            Observable.error(AppException.ValidationResultsError(list))
                        }
                    }
        }
