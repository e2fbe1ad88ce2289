/*
 * Holds a tokenization result: a required status plus an optional token, redirect details and test
 * flag.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

/**
 * Every field except status defaults to null, so decoded JSON may leave them out.
 */
@Serializable
data class TokenizeResponse(
    val status: String,
    val token: String? = null,
    val redirectUrl: String? = null,
    val redirectParams: RedirectParams? = null,
    val test: Boolean? = null,
    val __bogusRedirectUrl: String? = null
)
