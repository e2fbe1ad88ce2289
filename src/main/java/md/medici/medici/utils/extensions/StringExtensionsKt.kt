/*
 * Provides standalone string helpers with no shared state. Most of them return a new
 * SpannableString carrying one span: bold, underline, a rounded badge background or an inline
 * drawable. The rest clean up names and phone numbers, map permission constants to localized
 * labels, format phones by trying each country code, and convert between strings and Language
 * values.
 */
package md.medici.medici.utils.extensions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_CONTACTS
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.medici.R

import java.time.format.DateTimeParseException

import java.text.ParseException
import java.util.Locale

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Language
import md.medici.medici.utils.CenteredImageSpan
import md.medici.medici.utils.RoundedBackgroundSpan
import md.medici.medici.utils.converters.PhoneConverter
import md.medici.medici.utils.extensions.time.isoInstantFormatter

import timber.log.Timber

/**
 * The chunk count is the ceiling of length divided by size, so size must be positive. For example,
 * length 7 and size 3 give (7+2)/3 = 3 chunks: "abc", "def", "g". An empty string gives an empty
 * list.
 */
fun String.chunked(size: Int): List<String> =
    (0 until (length + size - 1) / size).map {
        // Taking at most size characters from the offset lets the last chunk be shorter.
        substring(it * size).take(size)
    }

fun String.bold() =
    SpannableString(this).also {
        // An empty string is returned without any span.
        if (isNotEmpty()) it.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }

/**
 * Bolds everything before the first occurrence of substring, not the substring itself; "Name:
 * Ann".boldBefore(":") bolds "Name". If substring is absent, no span is set.
 */
fun String.boldBefore(substring: String) =
    indexOf(substring).let { index ->
        SpannableString(this).also {
            if (index > -1) it.setSpan(StyleSpan(Typeface.BOLD), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

fun String.withBoldSubstring(substring: String) =
    indexOf(substring).let { index ->
        SpannableString(this).also {
            // Only the first occurrence is styled, and a missing substring leaves the text plain.
            if (index > -1) it.setSpan(StyleSpan(Typeface.BOLD), index, index + substring.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

fun String.withUnderlinedSubstring(substring: String) =
    indexOf(substring).let { index ->
        SpannableString(this).also {
            if (index > -1) it.setSpan(UnderlineSpan(), index, index + substring.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

/**
 * Removes each prefix, trailing space included, case-insensitively and wherever it occurs in the
 * string, so "Dr. Ana" becomes "Ana".
 */
fun String.clearDoctorName(): String = this
    .replace("Dr. ", "", ignoreCase = true)
    .replace("Dr2 ", "", ignoreCase = true)
    .replace("Mr. ", "", ignoreCase = true)
    .replace("Mrs. ", "", ignoreCase = true)
    .replace("Ms. ", "", ignoreCase = true)

/**
 * Location, storage and contacts permissions share one label per group. Any other string, for
 * example an unknown permission, is returned unchanged.
 */
fun String.permissionName(context: Context): String = when (this) {
    ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION -> R.string.permission_location
    CAMERA -> R.string.permission_camera
    RECORD_AUDIO -> R.string.permission_mic
    READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE -> R.string.permission_storage
    READ_CONTACTS, WRITE_CONTACTS -> R.string.permission_contacts
    else -> null
}?.let { context.getString(it) } ?: this

/**
 * The badge span starts at length + 1 to skip the separating space and covers only the SMS word.
 * With "Call" and "SMS", the text is "Call SMS" and the span is 5..8.
 */
fun String.withSmsBadge(context: Context): SpannableString {
    val smsText = context.getString(R.string.sms)
    val text = "$this $smsText"
    return SpannableString(text).also {
        it.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(context, R.color.white_16),
                -1,
                context.resources.getDimensionPixelSize(R.dimen.dp_4),
                context.resources.getDimensionPixelSize(R.dimen.dp_5),
                0,
            ),
            length + 1,
            text.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
        )
    }
}

/**
 * Tries the country derived from context first, then every other CountryCode in enum order. The
 * first non-null conversion wins; if none converts, the original string is returned.
 */
fun String.formatPhone(context: Context): String {
    val prefferedCode = CountryCode.from(context)
    return listOf(prefferedCode).plus(CountryCode.values().filter { it != prefferedCode }).firstNotNullOfOrNull {
        PhoneConverter(it).convert(this)
    } ?: this
}

/**
 * customName is a string resource id where 0 means none, in which case the Java locale name is
 * used.
 */
fun Language.toDisplayName(context: Context): String =
    primary.customName.takeIf { it != 0 }?.let(context::getString) ?: primary.toJavaDisplayName

val Language.toJavaDisplayName: String
    get() = primary.run {
        // The serialized enum name, with its JSON quotes stripped, is used as a language tag, and
        // its name is rendered in English.
        Locale.forLanguageTag(
            Json.encodeToString(this).removeSurrounding("\""),
        ).getDisplayName(Locale.ENGLISH)
    }

/**
 * Only dashes, parentheses and spaces are stripped; characters such as '+' are kept.
 */
fun String.clearMobileNumber(): String = this
    .replace("-", "")
    .replace("(", "")
    .replace(")", "")
    .replace(" ", "")

/**
 * Both null and "" become null.
 */
fun String?.takeIfNotEmpty(): String? =
    takeIf { !it.isNullOrEmpty() }

fun String.badged(context: Context) =
    SpannableString("$this ").also {
        // The span covers the original length only, so the appended trailing space stays outside
        // the background.
        it.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.midGray),
                context.resources.getDimensionPixelSize(R.dimen.dp_4),
                context.resources.getDimensionPixelSize(R.dimen.dp_5),
                0,
            ),
            0,
            length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }

/**
 * The icon's numeric resource id is written as placeholder digits, and the image span covers
 * exactly those digits, followed by a space and the string.
 */
fun String.appendedIcon(context: Context, @DrawableRes icon: Int): Spannable =
    SpannableString("$icon $this").also {
        it.setSpan(
            CenteredImageSpan(context, icon),
            0,
            icon.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }

/**
 * The placeholder digits follow the string and a space, so the span starts at length + 1 and ends
 * after the id's digit count.
 */
fun String.plusIcon(context: Context, @DrawableRes icon: Int): Spannable =
    SpannableString("$this $icon").also {
        it.setSpan(
            CenteredImageSpan(context, icon),
            length + 1,
            length + 1 + icon.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }

/**
 * Returns true only when isoInstantFormatter parses the whole string; any exception other than
 * these two parse errors propagates.
 */
fun String.isDate(): Boolean {
    return try {
        isoInstantFormatter.parse(this)
        true
    } catch (e: ParseException) {
        false
    } catch (e: DateTimeParseException) {
        false
    }
}

// Tries the full tag first, then only its language code; falls back to English.
val String?.asLanguage: Language
    get() {
        // A null input defaults to English.
        if (this == null) return Language.EN
        val input = try {
            // Quoting the string makes it a JSON string literal that the serializer can match
            // against the enum's serial names; a failure is logged and becomes null.
            Json.decodeFromString<Language>("\"$this\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $this")
            null
        }
        input?.primary?.let { return it }
        // Falls back to the bare language code, so "en-US" is retried as "en".
        val nextInput = Locale.forLanguageTag(this).language
        try {
            Json.decodeFromString<Language>("\"$nextInput\"")
        } catch (e: Exception) {
            Timber.e(e, "cannot find enum for $nextInput")
            null
        }?.let { return it.primary }
        // Reached only when both the full tag and the language code fail to decode.
        return Language.EN
    }

/**
 * A slash is appended only when missing, so "a/" stays as is and "a" becomes "a/".
 */
fun String.endSlashed() = if (endsWith("/")) this else "$this/"
