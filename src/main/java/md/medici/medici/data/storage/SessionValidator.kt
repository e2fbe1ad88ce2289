/*
 * Treats the user as authorized exactly when auth storage reports tokens and app data storage
 * holds a non-null user id.
 */
package md.medici.medici.data.storage

import javax.inject.Inject

class SessionValidator @Inject constructor(
    private val authStorage: AuthStorage,
    private val appDataStorage: AppDataStorage
) {

    fun isAuthorized(): Boolean {
        return isSessionActive()
    }

    fun isSessionActive(): Boolean {
        return authStorage.hasTokens && appDataStorage.userId != null
    }
}
