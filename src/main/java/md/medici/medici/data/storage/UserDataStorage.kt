/*
 * Stores a per-user profile string and several nullable Boolean flags in a SharedPreferences file
 * chosen by userId. Setting userId to a new value switches the backing file to one named after
 * that id, and setting it to null detaches storage entirely. Until userId is set, every setter
 * does nothing and every getter returns null, so callers must set userId before reading or
 * writing. Each flag has three states: true, false, or null, where writing null removes the key.
 * Writes go through apply(), which queues them asynchronously.
 */
package md.medici.medici.data.storage

import android.content.Context
import android.content.SharedPreferences

import md.medici.medici.OpenForTesting

@OpenForTesting
class UserDataStorage(private val context: Context) {

    /**
     * Null while no user id is set, and every accessor reaches it through safe calls.
     */
    private var sharedPreferences: SharedPreferences? = null

    var userId: String? = null
        set(value) {
            // Skipping equal values avoids fetching the same preferences again; setting "42" twice
            // opens "UserDataStorage-42" only once.
            if (field != value) {
                sharedPreferences = value?.let {
                    // Each id gets its own private file, so switching from id 42 to id 7 reads and
                    // writes a different set of keys.
                    context.getSharedPreferences("UserDataStorage-$it", Context.MODE_PRIVATE)
                }
                field = value
            }
        }

    /**
     * Order matters: the profile key is removed while the current user's file is still attached.
     * Clearing userId first would make that removal a no-op. The Boolean flags are left in the
     * file.
     */
    fun clearData() {
        profile = null
        userId = null
    }

    var profile: String?
        set(value) {
            // The editor is null when no user is set, and then the put, remove and apply calls
            // below are skipped.
            val editor = sharedPreferences?.edit()
            // A null value deletes the key, so a later read returns null rather than a stored
            // entry.
            if (value != null) {
                editor?.putString(PROFILE, value)
            } else {
                editor?.remove(PROFILE)
            }
            editor?.apply()
        }
        get() = sharedPreferences?.getString(PROFILE, null)

    var dobInputPresented: Boolean?
        set(value) {
            val editor = sharedPreferences?.edit()
            if (value != null) {
                editor?.putBoolean(DOB_INPUT_PRESENTED, value)
            } else {
                editor?.remove(DOB_INPUT_PRESENTED)
            }
            editor?.apply()
        }
        get() = if (sharedPreferences?.contains(DOB_INPUT_PRESENTED) == true) {
            sharedPreferences?.getBoolean(DOB_INPUT_PRESENTED, false)
        } else {
            null
        }

    /**
     * This uses the same three-state pattern as dobInputPresented, backed by its own key in the
     * current user's file.
     */
    var autoVerificationFailed: Boolean?
        set(value) {
            val editor = sharedPreferences?.edit()
            if (value != null) {
                editor?.putBoolean(AUTO_VERIFICATION_FAILED, value)
            } else {
                editor?.remove(AUTO_VERIFICATION_FAILED)
            }
            editor?.apply()
        }
        get() = if (sharedPreferences?.contains(AUTO_VERIFICATION_FAILED) == true) {
            sharedPreferences?.getBoolean(AUTO_VERIFICATION_FAILED, false)
        } else {
            null
        }

    var fingerprintInterstitialShown: Boolean?
        set(value) {
            val editor = sharedPreferences?.edit()
            if (value != null) {
                editor?.putBoolean(FINGERPRINT_INTERSTITIAL_SHOWN, value)
            } else {
                editor?.remove(FINGERPRINT_INTERSTITIAL_SHOWN)
            }
            editor?.apply() // Use apply for asynchronous write or commit for synchronous
        }
        get() = if (sharedPreferences?.contains(FINGERPRINT_INTERSTITIAL_SHOWN) == true) {
            sharedPreferences?.getBoolean(FINGERPRINT_INTERSTITIAL_SHOWN, false)
        } else {
            null
        }

    /**
     * Each flag below repeats the put-or-remove setter and contains-guarded getter, differing only
     * in its key.
     */
    var customRateBillingFeatureShown: Boolean?
        set(value) {
            val editor = sharedPreferences?.edit()
            if (value != null) {
                editor?.putBoolean(CUSTOM_RATE_BILLING_FEATURE_SHOWN, value)
            } else {
                editor?.remove(CUSTOM_RATE_BILLING_FEATURE_SHOWN)
            }
            editor?.apply()
        }
        get() = if (sharedPreferences?.contains(CUSTOM_RATE_BILLING_FEATURE_SHOWN) == true) {
            sharedPreferences?.getBoolean(CUSTOM_RATE_BILLING_FEATURE_SHOWN, false)
        } else {
            null
        }

    var announcementInterstitialShown: Boolean?
        set(value) {
            val editor = sharedPreferences?.edit()
            if (value != null) {
                editor?.putBoolean(ANNOUNCEMENT_INTERSTITIAL_SHOWN, value)
            } else {
                editor?.remove(ANNOUNCEMENT_INTERSTITIAL_SHOWN)
            }
            editor?.apply()
        }
        get() = if (sharedPreferences?.contains(ANNOUNCEMENT_INTERSTITIAL_SHOWN) == true) {
            sharedPreferences?.getBoolean(ANNOUNCEMENT_INTERSTITIAL_SHOWN, false)
        } else {
            null
        }

    var announcementTooltipShown: Boolean?
        set(value) {
            val editor = sharedPreferences?.edit()
            if (value != null) {
                editor?.putBoolean(ANNOUNCEMENT_TOOLTIP_SHOWN, value)
            } else {
                editor?.remove(ANNOUNCEMENT_TOOLTIP_SHOWN)
            }
            editor?.apply()
        }
        get() = if (sharedPreferences?.contains(ANNOUNCEMENT_TOOLTIP_SHOWN) == true) {
            sharedPreferences?.getBoolean(ANNOUNCEMENT_TOOLTIP_SHOWN, false)
        } else {
            null
        }

    /**
     * These keys are looked up inside each per-user file. Renaming one leaves previously stored
     * values unreadable under the new name.
     */
    companion object {
        private const val PROFILE = "profile"
        private const val DOB_INPUT_PRESENTED = "dobInputPresented"
        private const val AUTO_VERIFICATION_FAILED = "autoVerificationFailed"
        private const val FINGERPRINT_INTERSTITIAL_SHOWN = "fingerprintInterstitialShown"
        private const val CUSTOM_RATE_BILLING_FEATURE_SHOWN = "customRateBillingFeatureShown"
        private const val ANNOUNCEMENT_INTERSTITIAL_SHOWN = "announcementInterstitialShown"
        private const val ANNOUNCEMENT_TOOLTIP_SHOWN = "announcementTooltipShown"
    }
}
