/*
 * Keeps credentials encrypted by a caller-supplied cipher in private SharedPreferences as Base64
 * strings, together with the cipher IV and the user uid. Both saving and reading rely on the
 * caller having initialized the cipher for the right mode and key. ivBytes exposes the saved IV
 * for building a decrypting cipher. deleteStore clears the three entries and, from API 23, asks
 * CipherHelper to drop its key. hasCredentials requires all three entries plus a stored key.
 */
package md.medici.medici.utils.biometric

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64
import javax.crypto.Cipher
import md.medici.medici.data.dto.ConfirmedCredentials
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

class CipherStorageImpl(
    val context: Context,
    private val json: Json,
    private val cipherHelper: CipherHelper,
) : CipherStorage {

    /**
     * Lazy, so the preferences file is not opened until first use.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("MediciKeyStore", Context.MODE_PRIVATE)
    }

    /**
     * A partially written store, or a missing key, reads as having no credentials.
     */
    override fun hasCredentials() = IV_BYTES in sharedPrefs && KEY_ID in sharedPrefs &&
            BIOMETRIC_AUTH in sharedPrefs && hasKeysStored()

    override fun saveCredentials(cipher: Cipher, credentials: ConfirmedCredentials) {
        val encoded = json.encodeToString(ConfirmedCredentials.serializer(), credentials)
        // The cipher must be in encrypt mode; its IV, read after doFinal, is saved alongside the
        // ciphertext.
        val bytes = cipher.doFinal(encoded.toByteArray(Charsets.UTF_8))

        // The three entries are written in one edit; apply persists them asynchronously.
        sharedPrefs.edit()
            .putString(KEY_ID, credentials.uid)
            .putString(BIOMETRIC_AUTH, Base64.encodeToString(bytes, 0))
            .putString(IV_BYTES, Base64.encodeToString(cipher.iv, 0))
            .apply()
    }

    /**
     * Returns null when nothing is stored; decryption exceptions from doFinal propagate to the
     * caller.
     */
    override fun getCredentials(cipher: Cipher): ConfirmedCredentials? =
        sharedPrefs.getString(BIOMETRIC_AUTH, null)?.let { encoded ->
            val bytes = cipher.doFinal(Base64.decode(encoded, 0))
            val string = bytes.toString(Charsets.UTF_8)
            runCatching {
                json.decodeFromString(ConfirmedCredentials.serializer(), string)
            }.onFailure {
                Timber.e(it, "Cannot deserialize saved confirmed credentials")
            }.getOrElse { ex ->
                // Fall back to reading the fields by their stored keys
                val jsonObject = json.parseToJsonElement(bytes.toString(Charsets.UTF_8)).jsonObject
                // A missing field rethrows the original deserialization exception instead of
                // building partial credentials.
                ConfirmedCredentials(
                    jsonObject["a"]?.jsonPrimitive?.content ?: throw ex,
                    jsonObject["b"]?.jsonPrimitive?.content ?: throw ex,
                    jsonObject["c"]?.jsonPrimitive?.content ?: throw ex
                )
            }
        }

    /**
     * Returns false when no uid is stored, because null never equals a non-null userId.
     */
    override fun ownCredentials(userId: String) = sharedPrefs.getString(KEY_ID, null) == userId

    override val ivBytes: ByteArray?
        get() = sharedPrefs.getString(IV_BYTES, null)?.let { Base64.decode(it, 0) }

    override fun deleteStore() {
        sharedPrefs.edit().remove(BIOMETRIC_AUTH).remove(KEY_ID)
            .remove(IV_BYTES).apply()

        // The preferences are already cleared, so a failing key deletion is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cipherHelper.deleteKey()
            } catch (e: Exception) {
                Timber.e(e, "Error deleting keyStore")
            }
        }
    }

    override fun hasKeysStored(): Boolean {
        // Below API 23, or on any helper exception, this reports no key.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cipherHelper.hasKey()
            } catch (e: Exception) {
                Timber.e(e, "Error retrieving hasKey")
                false
            }
        } else false
    }

    companion object {
        private const val BIOMETRIC_AUTH = "BiometricAuth"
        private const val KEY_ID = "KeyId"
        private const val IV_BYTES = "IvBytes"
    }
}
