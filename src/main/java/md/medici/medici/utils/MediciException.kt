/*
 * Extension helpers that turn the app's exception types into user-facing error text.
 */
package md.medici.medici.utils

import android.content.Context

import md.medici.medici.utils.extensions.errorString
import md.medici.medici.validation2.ValidationType

fun AppException.ValidationResultsError.errorMessage(context: Context, type: ValidationType?) =
    results.errorString(context, type)

/**
 * Falls back to the invalid field messages, one per line, and is null when both are absent.
 */
val AppException.ApiError.errorMessage
    get() = response.message
        ?: response.invalidFields?.values?.joinToString(separator = "\n")

val AppException.ValidationError.errorMessage
    get() = rules
        .filter { it.message.isNotEmpty() }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(separator = "\n") { it.message }
