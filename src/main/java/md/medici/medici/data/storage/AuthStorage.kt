/*
 * Stores the access, refresh and chat tokens in a private SharedPreferences file, caching each in
 * a backing field read at construction. Replacing an access or chat token first hands the old
 * non-null value to usedTokens, so that collection gathers each superseded token.
 */
package md.medici.medici.data.storage

import android.content.Context

import md.medici.medici.OpenForTesting
import md.medici.medici.data.dto.UsedTokens

@OpenForTesting
class AuthStorage constructor(context: Context, private val usedTokens: UsedTokens) {

    private val sharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    var accessToken: String? = sharedPreferences.getString(ACCESS_TOKEN_KEY, null)
        set(value) {
            // The old token is recorded before the write, even when the new value equals it.
            field?.let(usedTokens::add)
            sharedPreferences.edit()
                .putString(ACCESS_TOKEN_KEY, value)
                .apply()
            field = value
        }

    var refreshToken: String? = sharedPreferences.getString(REFRESH_TOKEN_KEY, null)
        set(value) {
            sharedPreferences.edit()
                .putString(REFRESH_TOKEN_KEY, value)
                .apply()
            field = value
        }

    var chatToken: String? = sharedPreferences.getString(CHAT_TOKEN_KEY, null)
        set(value) {
            field?.let(usedTokens::add)
            sharedPreferences.edit()
                .putString(CHAT_TOKEN_KEY, value)
                .apply()
            field = value
        }

    /**
     * True only when both the access and chat tokens exist; refreshToken is not checked.
     */
    val hasTokens: Boolean
        get() {
            return accessToken != null && chatToken != null
        }

    /**
     * Setting the tokens to null pushes the current access and chat tokens into usedTokens, so
     * usedTokens.clear must come last for it to end up empty.
     */
    fun clearData() {
        accessToken = null
        refreshToken = null
        chatToken = null
        usedTokens.clear()
    }

    companion object {
        private const val FILE_NAME = "AuthStorage"
        private const val ACCESS_TOKEN_KEY = "accessToken"
        private const val REFRESH_TOKEN_KEY = "refreshToken"
        private const val CHAT_TOKEN_KEY = "chatToken"
    }

}
