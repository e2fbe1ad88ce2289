/*
 * Small per-type lookups on a LinkedContent. Each one checks the content type and returns a flag,
 * a parameter, a contact role or an intent, or false or null for types it does not handle.
 */
package md.medici.medici.linking

import android.content.Context
import android.content.Intent
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.main.helpAndSupport.HelpAndSupportActivity
import md.medici.medici.main.settings.files.FilesActivity
import md.medici.medici.translateTutorial.TranslateTutorialActivity

val LinkedContent.isChatIntent: Boolean
    get() = when (type) {
        LinkedContentType.SupportChat -> true
        else -> false
    }

fun LinkedContent.toActivationCode(): String? =
    when (type) {
        // The code is the first param; empty params give null.
        LinkedContentType.ActivationCode -> params.getOrNull(0)
        else -> null
    }

fun LinkedContent.toContactRole(): ContactRole? =
    when (type) {
        // Pending and AddDoctors both resolve to the PATIENT role.
        LinkedContentType.Pending -> ContactRole.PATIENT
        LinkedContentType.AddDoctors -> ContactRole.PATIENT
        else -> null
    }

fun LinkedContent.toPremiumIntent(context: Context): Intent? =
    when (type) {
        LinkedContentType.Announce -> toAnnouncementIntent(context)
        else -> null
    }

fun LinkedContent.toActivityIntent(context: Context): Intent? =
    when (type) {
        LinkedContentType.ChatTranslate -> Intent(context, TranslateTutorialActivity::class.java)
        // Delegates to toActivationCodeIntent, which needs a first param; the other cases build
        // plain intents.
        LinkedContentType.ActivationCode -> toActivationCodeIntent(context)
        LinkedContentType.HelpSupport -> Intent(context, HelpAndSupportActivity::class.java)
        LinkedContentType.Files -> Intent(context, FilesActivity::class.java)
        else -> null
    }

fun LinkedContent.toResetPasswordParams(): Pair<String, String>? =
    when (type) {
        // The token is expected at index 0 and the email at index 1. If either is missing, as in a
        // link with one param, the result is null rather than a partial pair.
        LinkedContentType.ResetPassword -> {
            val token = params.getOrNull(0)
            val email = params.getOrNull(1)
            if (token != null && email != null) token to email else null
        }
        else -> null
    }
