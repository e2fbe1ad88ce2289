/*
 * Keeps per-user settings and one-time tooltip flags in a private SharedPreferences file, loading
 * each value into a backing field once, at construction. Every property reads from its field; each
 * setter writes through SharedPreferences.apply, which saves asynchronously, and then updates the
 * field. Because values are cached, writes that other code makes to the same file after
 * construction are not seen here. clearData resets only part of the state.
 */
package md.medici.medici.data.storage

import android.content.Context

import md.medici.medici.OpenForTesting

@OpenForTesting
class AppDataStorage constructor(context: Context) {

    /**
     * Property initialisers run in declaration order, so this must stay first: every property
     * below reads its starting value from it.
     */
    private val sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Written only when the value changes; assigning null stores null, which SharedPreferences
     * treats as removing the key, so the next launch also reads null.
     */
    var userId: String? = sharedPreferences.getString(USER_ID_KEY, null)
        set(value) {
            if (field != value) {
                sharedPreferences.edit()
                    .putString(USER_ID_KEY, value)
                    .apply()
                field = value
            }
        }

    /**
     * Unlike userId, the flags below write on every assignment, even when the value is unchanged;
     * a missing key reads as false.
     */
    var icdTooltipShown: Boolean = sharedPreferences.getBoolean(ICD_TOOLTIP_SHOWN, false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean(ICD_TOOLTIP_SHOWN, value)
                .apply()
            field = value
        }

    var groupSettingsTooltipShown: Boolean =
        sharedPreferences.getBoolean(GROUP_SETTINGS_TOOLTIP_SHOWN, false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean(GROUP_SETTINGS_TOOLTIP_SHOWN, value)
                .apply()

            field = value
        }

    var responseTimeTooltipShown: Boolean =
        sharedPreferences.getBoolean(RESPONSE_TIME_TOOLTIP_SHOWN, false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean(RESPONSE_TIME_TOOLTIP_SHOWN, value)
                .apply()

            field = value
        }

    var paymentWarningTooltipShown: Boolean =
        sharedPreferences.getBoolean(PAYMENT_WARNING_TOOLTIP_SHOWN, false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean(PAYMENT_WARNING_TOOLTIP_SHOWN, value)
                .apply()

            field = value
        }

    var installReferrerVerified: Boolean =
        sharedPreferences.getBoolean(INSTALL_REFERRER_VERIFIED, false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean(INSTALL_REFERRER_VERIFIED, value)
                .apply()

            field = value
        }

    /**
     * Null until a set is first saved, and assigning null removes the key. The initial set comes
     * from getStringSet, whose returned instance must not be modified, so assign a new set instead
     * of editing this one.
     */
    var autoTranslateModalsDismissed: Set<String>? =
        sharedPreferences.getStringSet(AUTO_TRANSLATE_MODALS_DISMISSED, null)
        set(value) {
            sharedPreferences.edit()
                .putStringSet(AUTO_TRANSLATE_MODALS_DISMISSED, value)
                .apply()

            field = value
        }

    /**
     * Starts at 0 when the key is absent and, like userId, is written only when it changes.
     */
    var authorizedLaunchCount: Int = sharedPreferences.getInt(
        AUTHORIZED_LAUNCH_COUNT_KEY,
        0
    )
        set(value) {
            if (field != value) {
                sharedPreferences.edit()
                    .putInt(AUTHORIZED_LAUNCH_COUNT_KEY, value)
                    .apply()

                field = value
            }
        }

    var collabParticipantsTooltipShown: Boolean =
        sharedPreferences.getBoolean(COLLAB_PARTICIPANTS_TOOLTIP_SHOWN, false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean(COLLAB_PARTICIPANTS_TOOLTIP_SHOWN, value)
                .apply()

            field = value
        }

    var collabMessagesTooltipShown: Boolean =
        sharedPreferences.getBoolean(COLLAB_MESSAGES_TOOLTIP_SHOWN, false)
        set(value) {
            sharedPreferences.edit()
                .putBoolean(COLLAB_MESSAGES_TOOLTIP_SHOWN, value)
                .apply()

            field = value
        }

    /**
     * The contains check and the null default give the same result for a missing key, so this
     * reads null until a state is saved.
     */
    var stateName: String? =
        if (sharedPreferences.contains(STATE_NAME)) {
            sharedPreferences.getString(STATE_NAME, null)
        } else {
            null
        }
        set(value) {
            val editor = sharedPreferences.edit()
            // A null value removes the key instead of storing null
            if (value != null) {
                editor.putString(STATE_NAME, value)
            } else {
                editor.remove(STATE_NAME)
            }
            editor.apply()

            field = value
        }

    /**
     * Resets only userId, icdTooltipShown and authorizedLaunchCount; the other tooltip flags,
     * installReferrerVerified, autoTranslateModalsDismissed and stateName keep their stored
     * values.
     */
    fun clearData() {
        userId = null
        icdTooltipShown = false
        authorizedLaunchCount = 0
    }

    /**
     * Renaming any key orphans the value already stored under the old name.
     */
    companion object {
        private const val FILE_NAME = "UserDataStorage"
        private const val USER_ID_KEY = "userId"
        private const val ICD_TOOLTIP_SHOWN = "icdTooltipShown"
        private const val GROUP_SETTINGS_TOOLTIP_SHOWN = "groupSettingsTooltipShown"
        private const val RESPONSE_TIME_TOOLTIP_SHOWN = "responseTimeTooltipShown"
        private const val PAYMENT_WARNING_TOOLTIP_SHOWN = "paymentWarningTooltipShown"
        private const val INSTALL_REFERRER_VERIFIED = "installReferrerVerified"
        private const val AUTO_TRANSLATE_MODALS_DISMISSED = "autoTranslateModalsDismissed"
        private const val AUTHORIZED_LAUNCH_COUNT_KEY = "authorizedLaunchCount"
        private const val COLLAB_PARTICIPANTS_TOOLTIP_SHOWN = "collabParticipantsTooltipShown"
        private const val COLLAB_MESSAGES_TOOLTIP_SHOWN = "collabMessagesTooltipShown"
        private const val STATE_NAME = "stateName"
    }
}
