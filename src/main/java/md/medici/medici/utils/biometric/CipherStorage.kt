/*
 * Describes storage for credentials encrypted with a Cipher: the IV needed to decrypt them, saving
 * and reading them back, checking ownership by email address, and deletion. saveCredentials can
 * throw the padding and block-size errors that Cipher encryption raises.
 */
package md.medici.medici.utils.biometric

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import md.medici.medici.data.dto.ConfirmedCredentials

interface CipherStorage {
    val ivBytes: ByteArray?

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun saveCredentials(cipher: Cipher, credentials: ConfirmedCredentials)

    fun getCredentials(cipher: Cipher): ConfirmedCredentials?

    fun hasCredentials(): Boolean

    fun ownCredentials(emailAddress: String): Boolean

    fun deleteStore()

    fun hasKeysStored(): Boolean

    companion object Holder
}
