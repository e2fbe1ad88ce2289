/*
 * Maps each StoredParamsKey to its field in local user storage and in the StoredParams body, so
 * the handlers can read, write and build parameters by key. Every field handled here is Boolean?.
 */
package md.medici.medici.data.useCases.storedParams

import md.medici.medici.data.dto.StoredParams
import md.medici.medici.data.dto.StoredParamsKey
import md.medici.medici.data.storage.UserDataStorage

internal object StoredParamsAccessor {
    fun <T> getFromStorage(storage: UserDataStorage?, key: StoredParamsKey): T? {
        // The cast to T is unchecked, so a caller that asks for a type other than Boolean fails
        // where it uses the value, not here. A null storage yields null.
        @Suppress("UNCHECKED_CAST")
        val map = when(key) {
            StoredParamsKey.ANNOUNCEMENT_TOOLTIP_SHOWN -> storage?.announcementTooltipShown
            StoredParamsKey.ANNOUNCEMENT_INTERSTITIAL_SHOWN -> storage?.announcementInterstitialShown
        } as T
        return map
    }

    fun <T> getFromParams(params: StoredParams, key: StoredParamsKey): T? {
        @Suppress("UNCHECKED_CAST")
        val targetParams = when(key) {
            StoredParamsKey.ANNOUNCEMENT_TOOLTIP_SHOWN -> params.announcementTooltipShown
            StoredParamsKey.ANNOUNCEMENT_INTERSTITIAL_SHOWN -> params.announcementInterstitialShown
        } as T
        return targetParams
    }

    fun <T> saveToStorage(storage: UserDataStorage?, key: StoredParamsKey, o: T?) {
        when(key) {
            // Any value other than a Boolean or null throws ClassCastException, and a null storage
            // makes this a no-op.
            StoredParamsKey.ANNOUNCEMENT_TOOLTIP_SHOWN -> storage?.announcementTooltipShown = o as Boolean?
            StoredParamsKey.ANNOUNCEMENT_INTERSTITIAL_SHOWN -> storage?.announcementInterstitialShown = o as Boolean?
        }
    }

    fun <T> createParams(key: StoredParamsKey, o: T?): StoredParams {
        // Only the field for the given key is set in the body.
        val params = when(key) {
            StoredParamsKey.ANNOUNCEMENT_TOOLTIP_SHOWN -> StoredParams(announcementTooltipShown = o as Boolean?)
            StoredParamsKey.ANNOUNCEMENT_INTERSTITIAL_SHOWN -> StoredParams(announcementInterstitialShown = o as Boolean?)
        }
        return params
    }
}
