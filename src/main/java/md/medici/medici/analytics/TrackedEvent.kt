/*
 * Defines each analytics event the app sends as a name plus key/value properties. Each subclass
 * fixes the name and maps its constructor arguments to properties. Objects carry no properties.
 * TrackedEventHandler passes these instances on to Analytics.logEvent.
 */
package md.medici.medici.analytics

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import md.medici.medici.data.dto.AddressSource
import md.medici.medici.data.dto.CountryCode

/**
 * properties is a vararg, so it is held as an Array, and values may be null; for example,
 * SignedIn(null) yields "email" to null.
 */
sealed class TrackedEvent(
    val name: String,
    vararg val properties: Pair<String, Any?>
) {
    class SignedIn(email: String?) : TrackedEvent("signed_in", "email" to email)
    /**
     * A code "us" is sent as "US".
     */
    class CountrySelected(countryCode: CountryCode) : TrackedEvent("country_selected", "country" to countryCode.toUpperCase())
    class AddressSubmitted(state: String?, postal: String?, source: AddressSource) : TrackedEvent(
        "address_submitted",
        "state" to state,
        "postal" to postal,
        // serialized name of the source, without the surrounding JSON quotes
        "entry_method" to Json.encodeToString(source).removeSurrounding("\"")
    )

    object SignedOut : TrackedEvent("signed_out")
    object PasswordChangeSubmitted : TrackedEvent("password_change_submitted")
    object PasswordResetSent : TrackedEvent("password_reset_sent")
    object PasswordResetFailed : TrackedEvent("password_reset_failed")

    /**
     * Names from here on use spaced title case, unlike the snake_case names above, and are kept
     * exactly as written.
     */
    object InvitePaSendClicked : TrackedEvent("Invite PA Send Clicked")
    /**
     * The Int count is stored boxed as an Any? value; for example, 3 recipients gives
     * "no_of_recipients" to 3.
     */
    class SendInviteFromPhoneClicked(recipients: Int) : TrackedEvent("Send Invite From Phone Clicked", "no_of_recipients" to recipients)
    class ChatAutoTranslateClicked(status: String) : TrackedEvent("Chat Auto Translate Clicked", "changed_to" to status)
    class ChatTranslateLanguageSelected(language: String) : TrackedEvent("Chat Translate Language Selected", "language" to language)
    object BillingOptionsClicked : TrackedEvent("Billing Options Button Clicked")
    object UpdateRateClicked : TrackedEvent("Update Rate Clicked")
    object EndConsultClicked : TrackedEvent("End Consult Clicked")
    object VideoCallClicked : TrackedEvent("Video Call Clicked")
    object AudioCallClicked : TrackedEvent("Audio Call Clicked")
    object EPrescribeClicked : TrackedEvent("ePrescribe Clicked")
    object EPrescribeCompleted : TrackedEvent("ePrescribe Completed")
    class FileSendClicked(type: String) : TrackedEvent("File Send Clicked", "type" to type)
}
