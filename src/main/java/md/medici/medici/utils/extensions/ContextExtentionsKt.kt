/*
 * Resolves theme colours, vibrates, builds resource URIs and formats consultation and credit
 * prices into localized strings. It also picks intents for opening a browser, the Play Store or
 * the companion medici apps. Price text goes through shared string templates with a USD symbol
 * fallback. The intent helpers probe the PackageManager and return null when nothing can handle
 * the request, so callers must check before starting an activity.
 */
package md.medici.medici.utils.extensions

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue

import androidx.annotation.AnyRes
import androidx.annotation.AttrRes

import com.medici.R

import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.Currency
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.dto.payment.moneyString
import md.medici.medici.data.dto.payment.moneyStringWithCents
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.isProdBuild

/**
 * Reference resolution is on, so an attribute that points at a colour resource yields the final
 * colour value rather than the reference.
 */
fun Context.getColorFromAttr(@AttrRes attrColor: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}

fun Context.vibrate(millis: Long = 250) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // VibrationEffect exists only from API 26, so older devices use the duration-only overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(millis)
    }
}

fun Context.getResourceUri(@AnyRes resourceId: Int): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(packageName)
        .path(resourceId.toString())
        .build()
}

/**
 * Free consultations give null in the practitioner flavor and the no-charge text in the patient
 * build. Otherwise a positive price gives the plain or per-consult text, and a missing payment or
 * a price of zero gives null.
 */
fun Context.getConsultationPrice(consultation: Consultation, formatted: Boolean): String? = when {
    isPractitionersFlavor() && consultation.isFree -> null
    isPatientsBuild() && consultation.isFree -> getString(R.string.no_charge)
    else -> consultation.payment?.takeIf { it.price > 0 }?.let { payment ->
        if (formatted) {
            getPriceFormatted(payment.currency.symbol, payment.price)
        } else {
            getPricePerConsult(payment.currency.symbol, payment.price)
        }
    }
}

fun Context.getDeviceBrowserIntent(uri: Uri, preferChromeOrFirefox: Boolean = true): Intent? {
    val browserPackagesList = listOf(
            "com.android.chrome", "org.mozilla.firefox",
            "org.mozilla.firefox.App"
    )

    var availableBrowserPackages = mutableListOf<String>()

    // Only enabled, installed packages from the list are kept, and a missing one throws
    // NameNotFoundException and is skipped. With the flag off, the list stays empty.
    if (preferChromeOrFirefox) {
        browserPackagesList
                .forEach { browserPackage ->
                    try {
                        val appInfo = packageManager.getApplicationInfo(browserPackage, 0)
                        if (appInfo.enabled) {
                            availableBrowserPackages.add(browserPackage)
                        }
                    } catch (ignored: PackageManager.NameNotFoundException) {
                    }
                }
    }

    return if (availableBrowserPackages.size == 1) {
        getBrowserIntentFromPackageName(this, packageName = availableBrowserPackages.first(), uri)
    } else {
        // Asks which activities handle an ordinary https link, to find the device's browsers.
        val browserActivities = packageManager.queryIntentActivities(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://clinic.example")),
                PackageManager.MATCH_DEFAULT_ONLY
        )

        // Skips handlers whose package contains medici so the app itself is never picked as the
        // browser.
        val browserInfo = browserActivities.firstOrNull {
            val appPackageName = it.activityInfo?.packageName
            return@firstOrNull appPackageName != null && !appPackageName.contains("medici")
        }
        val intent: Intent?
        if (availableBrowserPackages.size >= 2) {
            // With two or more listed browsers, the resolver's pick wins only if it is one of
            // them. For example, if the resolver returns an unlisted browser, the first listed
            // package is used.
            intent = if (browserInfo != null) {
                if (availableBrowserPackages.contains(browserInfo.activityInfo.applicationInfo.packageName)) {
                    getBrowserIntentFromPackageName(this, packageName = browserInfo.activityInfo.applicationInfo.packageName, uri)
                } else {
                    getBrowserIntentFromPackageName(this, availableBrowserPackages.first(), uri)
                }
            } else {
                getBrowserIntentFromPackageName(this, availableBrowserPackages.first(), uri)
            }
        } else {
            // With no listed browser available, this falls back to the resolver's browser, or
            // null.
            intent = if (browserInfo != null) {
                getBrowserIntentFromPackageName(this, packageName = browserInfo.activityInfo.applicationInfo.packageName, uri)
            } else {
                null
            }
        }
        return intent
    }
}

private fun getBrowserIntentFromPackageName(context: Context, packageName: String, uri: Uri) =
        Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            setPackage(packageName)
        }

/**
 * Tries the market: scheme first, then the web store page, and returns null if neither resolves to
 * an activity.
 */
fun Context.playStoreIntent(appPackage: String = "com.medici".removeSuffix(".dev")): Intent? {
    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")).apply {
        addFlags()
    }
    val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")).apply {
        addFlags()
    }
    var intent: Intent? = null
    if (marketIntent.canStart(packageManager)) {
        intent = marketIntent
    } else if (playStoreIntent.canStart(packageManager)) {
        intent = playStoreIntent
    }
    return intent
}

fun Context.getPrAppIntent(): Intent? {
    return mediciAppIntent("com.medici.practitioner")
}

fun Context.getPaAppIntent(): Intent? {
    return mediciAppIntent("com.medici")
}

/**
 * Non-prod builds look for the .dev package, so com.medici becomes com.medici.dev. The store
 * fallback still uses the unsuffixed name.
 */
fun Context.mediciAppIntent(appPackage: String): Intent? {
    var intent = packageManager
            .getLaunchIntentForPackage(if (isProdBuild()) appPackage else "$appPackage.dev")
    if (intent == null) {
        intent = playStoreIntent(appPackage)
    }
    return intent
}

private fun Intent.canStart(packageManager: PackageManager) =
        packageManager.queryIntentActivities(this, 0).isNotEmpty()

private fun Intent.addFlags() = addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
)

fun Context.getPriceFormatted(price: Price): String {
    return getString(
            R.string.currency_and_amount,
            price.currency.symbol,
            price.amount.toIntOrZero().moneyString)
}

/**
 * A null symbol falls back to the USD symbol, as in the helpers below, which differ only in
 * template and cents.
 */
fun Context.getPriceFormatted(symbol: String?, amount: Int): String {
    return getString(
        R.string.currency_and_amount,
        symbol ?: Currency.USD.symbol,
        amount.moneyString
    )
}

fun Context.getPriceWithCentsFormatted(symbol: String?, amount: Int): String {
    return getString(
        R.string.currency_and_amount,
        symbol ?: Currency.USD.symbol,
        amount.moneyStringWithCents
    )
}

fun Context.getPricePerConsult(symbol: String?, amount: Int): String = getString(
    R.string.price_per_consult,
    symbol ?: Currency.USD.symbol,
    amount.moneyString
)

fun Context.getCreditAmount(symbol: String?, amount: Int): String = getString(
    R.string.benefit_credit_amount,
    symbol ?: Currency.USD.symbol,
    amount.moneyString
)
