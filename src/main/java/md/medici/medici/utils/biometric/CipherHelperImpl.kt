/*
 * Sets up, on first use, an AES/CBC/PKCS7 cipher backed by an Android keystore key that needs user
 * authentication, and hands it out ready for encryption or, with a stored IV, for decryption.
 * Ready flags make each setup step run once, so repeated calls reuse the keystore, the key
 * generator and the cipher. getCipher recreates the key when it is missing or permanently
 * invalidated and retries once. getCipherFor creates a key only when none loads, and returns null
 * when the key has been invalidated. Both return null below API 23.
 */
package md.medici.medici.utils.biometric

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

class CipherHelperImpl : CipherHelper {

    private var keyStore: KeyStore? = null

    private var keyGenerator: KeyGenerator? = null
    private var cipher: Cipher? = null
    private var secretKey: SecretKey? = null

    /**
     * A flag is set only after its step succeeds, so a step that threw leaves the flag false and
     * is retried on the next call.
     */
    private var keyStoreLoaded: Boolean = false
    private var keyGeneratorReady: Boolean = false
    private var cipherReady: Boolean = false

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initCipher() {
        if (cipherReady) {
            return
        }

        try {
            // The transformation must match the block mode and padding the key was generated with
            // (CBC, PKCS7), or init with the key fails.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get an instance of Cipher", e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException("Failed to get an instance of Cipher", e)
        }

        cipherReady = true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initKeyGenerator() {
        if (keyGeneratorReady) {
            return
        }
        try {
            // Keys from the AndroidKeyStore provider stay in the keystore under the spec's alias,
            // which is how loadKey, hasKey and deleteKey find them.
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

            val builder = KeyGenParameterSpec.Builder(
                "MediciKeyStore",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)

            // Invalidation is requested with true, so on API 24+ enrolling a new fingerprint
            // invalidates the key and a later init throws KeyPermanentlyInvalidatedException.
            keyGenerator!!.init(
                KeyGenParameterSpecs.withBiometricEnrollmentInvalidation(builder, true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
        } catch (exc: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to create key generator", exc)
        } catch (exc: NoSuchProviderException) {
            throw RuntimeException("Failed to create key generator", exc)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException("Failed to create key generator", e)
        }
        keyGeneratorReady = true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun createKey() {
        initKeyGenerator()
        // The new key is kept in memory for the cipher inits; the keystore reload that follows
        // also marks it as loaded.
        secretKey = keyGenerator!!.generateKey()

        loadKeyStore()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initDecryptCipher(ivBytes: ByteArray): Boolean {
        try {
            cipher!!.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(ivBytes))
            return true
        } catch (e: KeyPermanentlyInvalidatedException) {
            Timber.e(e, "cannot init initEncryptionDeCipher")
            return false
        } catch (e: InvalidKeyException) {
            Timber.e(e, "cannot init initEncryptionDeCipher")
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: InvalidAlgorithmParameterException) {
            Timber.e(e, "cannot init initEncryptionDeCipher")
            throw RuntimeException("Failed to init Cipher", e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initEncryptCipher(): Boolean {
        try {
            // No IV is passed, so the cipher makes a fresh random one, and the caller must read it
            // from the cipher and keep it for decryption.
            cipher!!.init(Cipher.ENCRYPT_MODE, secretKey)
            return true
        } catch (e: KeyPermanentlyInvalidatedException) {
            Timber.e(e, "cannot init initEncryptionCipher")
            return false
        } catch (e: InvalidKeyException) {
            Timber.e(e, "cannot init initEncryptionCipher")
            throw RuntimeException("Failed to init Cipher", e)
        }
    }

    private fun ensureKeyStoreLoaded() {
        if (keyStoreLoaded) {
            return
        }
        loadKeyStore()
    }


    private fun loadKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore!!.load(null)
        } catch (e: Exception) {
            throw RuntimeException("Failed to get keystore", e)
        }
        keyStoreLoaded = true
    }

    // On failure the previously held key, if any, is kept
    private fun loadKey() = try {
        // Keystore keys have no password, so null is passed; an entry under the alias that is not
        // a SecretKey yields null through the safe cast.
        secretKey = keyStore!!.getKey("MediciKeyStore", null) as? SecretKey
        secretKey != null
    } catch (exc: KeyStoreException) {
        Timber.e(exc, "Failed to get key")
        secretKey != null
    } catch (exc: NoSuchAlgorithmException) {
        Timber.e(exc, "Failed to get key")
        secretKey != null
    } catch (exc: UnrecoverableKeyException) {
        Timber.e(exc, "Failed to get key")
        secretKey != null
    }

    override fun getCipher(): Cipher? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null
        }
        ensureKeyStoreLoaded()
        // When no key loads, any leftover entry under the alias is removed before a fresh key is
        // generated.
        if (!loadKey()) {
            deleteKey()
            createKey()
        }
        initCipher()
        // This first attempt fails if the key was invalidated, for example by a new enrollment;
        // the key is then replaced and init is tried once more, giving null if that fails too.
        if (initEncryptCipher()) {
            return cipher
        }
        deleteKey()
        createKey()
        return if (initEncryptCipher()) cipher else null
    }

    override fun getCipherFor(store: CipherStorage): Cipher? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null
        }
        // Without a stored IV there is nothing to decrypt, so null is returned before the keystore
        // is touched.
        val ivBytes = store.ivBytes ?: return null

        ensureKeyStoreLoaded()
        if (!loadKey()) {
            // No delete comes before creation here, and an invalidated key is not replaced; a
            // freshly created key cannot decrypt data saved under the old one.
            createKey()
        }

        initCipher()
        if (!initDecryptCipher(ivBytes)) {
            return null
        }
        return cipher
    }

    override fun deleteKey() {
        // deleteEntry is only called when the alias is present.
        if (hasKey()) {
            keyStore!!.deleteEntry("MediciKeyStore")
        }
    }

    override fun hasKey(): Boolean {
        ensureKeyStoreLoaded()
        return keyStore!!.containsAlias("MediciKeyStore")
    }
}
