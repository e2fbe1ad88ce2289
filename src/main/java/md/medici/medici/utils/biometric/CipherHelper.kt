/*
 * Contract for getting keystore-backed ciphers for encryption or, with a store's IV, for
 * decryption, and for managing their key.
 */
package md.medici.medici.utils.biometric

import java.security.KeyStoreException
import javax.crypto.Cipher

interface CipherHelper {
    @Throws(KeyStoreException::class)
    fun getCipher(): Cipher?
    fun getCipherFor(store: CipherStorage): Cipher?

    @Throws(KeyStoreException::class)
    fun deleteKey()

    fun hasKey(): Boolean
}
