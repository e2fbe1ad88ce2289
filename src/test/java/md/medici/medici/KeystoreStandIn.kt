// Stands in for the Android Keystore (the "AndroidKeyStore" JCA provider is the device's keystore daemon, absent under Robolectric).
package md.medici.medici

import android.security.keystore.KeyGenParameterSpec
import java.security.AlgorithmParameters
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException

/**
 * Stand-in for the Android Keystore, which Robolectric lacks: a JCA provider named "AndroidKeyStore"
 * with a KeyStore of secret keys kept in memory, an AES KeyGenerator taking a KeyGenParameterSpec, and
 * the AES/CBC/PKCS7Padding cipher for its keys. Like the device's keystore, a key's material never
 * leaves it, a cipher refuses a block mode or padding that the key was not made for, and a key made
 * with setUserAuthenticationRequired(true) encrypts or decrypts only after the user authenticated that
 * operation ([BiometricPromptStandIn] authorizes the operation that its prompt was shown for).
 * Tests call [install] before the app first uses the keystore.
 */
object KeystoreStandIn {

    private const val NAME = "AndroidKeyStore"

    private val keys = Collections.synchronizedMap(LinkedHashMap<String, StandInKey>())

    /** The cipher operation that was started last, which a biometric prompt shown now would authorize. */
    @Volatile
    var lastOperation: Operation? = null
        private set

    /** Installs the keystore empty (in place of one that an earlier test of this JVM installed). */
    fun install() {
        keys.clear()
        lastOperation = null
        Security.removeProvider(NAME)
        Security.addProvider(KeystoreProvider())
    }

    /** One started cipher operation on a keystore key. */
    class Operation(val key: StandInKey) {
        @Volatile
        var authorized = !key.authRequired
    }

    /** A key kept in the keystore: its material stays inside (no encoded form). */
    class StandInKey(internal val material: SecretKey, val authRequired: Boolean, val blockModes: List<String>,
                     val paddings: List<String>) : SecretKey {
        override fun getAlgorithm() = "AES"
        override fun getFormat(): String? = null
        override fun getEncoded(): ByteArray? = null
    }

    private class KeystoreProvider : Provider(NAME, "1.0", "Android Keystore stand-in") {
        init {
            putService(object : Service(this, "KeyStore", NAME, KeyStoreStandIn::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?) = KeyStoreStandIn()
            })
            putService(object : Service(this, "KeyGenerator", "AES", KeyGeneratorStandIn::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?) = KeyGeneratorStandIn()
            })
            putService(object : Service(this, "Cipher", "AES/CBC/PKCS7Padding", CipherStandIn::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?) = CipherStandIn()
                override fun supportsParameter(parameter: Any?) = parameter is StandInKey
            })
        }
    }

    private class KeyStoreStandIn : KeyStoreSpi() {
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
        override fun engineLoad(param: java.security.KeyStore.LoadStoreParameter?) {}
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    private class KeyGeneratorStandIn : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("A KeyGenParameterSpec is required")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("A KeyGenParameterSpec is required")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("Not a KeyGenParameterSpec: $params")
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("Not initialized")
            val material = KeyGenerator.getInstance("AES", "SunJCE").apply { init(if (spec.keySize > 0) spec.keySize else 256) }.generateKey()
            return StandInKey(material, spec.isUserAuthenticationRequired, spec.blockModes.toList(), spec.encryptionPaddings.toList())
                .also { keys[spec.keystoreAlias] = it }
        }
    }

    private class CipherStandIn : CipherSpi() {
        private val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE")
        private var operation: Operation? = null

        private fun start(key: Key?): Key {
            val standIn = key as? StandInKey ?: throw InvalidKeyException("Not a keystore key")
            if ("CBC" !in standIn.blockModes) throw InvalidKeyException("Incompatible block mode: CBC")
            if ("PKCS7Padding" !in standIn.paddings) throw InvalidKeyException("Incompatible padding: PKCS7Padding")
            operation = Operation(standIn).also { lastOperation = it }
            return standIn.material
        }

        private fun checkAuthorized() {
            val operation = operation ?: throw IllegalStateException("Not initialized")
            if (!operation.authorized) throw IllegalBlockSizeException("Key user not authenticated")
        }

        override fun engineSetMode(mode: String) { if (!mode.equals("CBC", true)) throw java.security.NoSuchAlgorithmException(mode) }
        override fun engineSetPadding(padding: String) {
            if (!padding.equals("PKCS7Padding", true)) throw javax.crypto.NoSuchPaddingException(padding)
        }
        override fun engineGetBlockSize() = 16
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        override fun engineInit(opmode: Int, key: Key?, random: SecureRandom?) = cipher.init(opmode, start(key), random)
        override fun engineInit(opmode: Int, key: Key?, params: AlgorithmParameterSpec?, random: SecureRandom?) =
            cipher.init(opmode, start(key), params, random)
        override fun engineInit(opmode: Int, key: Key?, params: AlgorithmParameters?, random: SecureRandom?) =
            cipher.init(opmode, start(key), params, random)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int): ByteArray? {
            checkAuthorized()
            return cipher.update(input, inputOffset, inputLen)
        }
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int): Int {
            checkAuthorized()
            return cipher.update(input, inputOffset, inputLen, output, outputOffset)
        }
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int): ByteArray {
            checkAuthorized()
            // An operation ends with doFinal: the next one needs the user again.
            return cipher.doFinal(input, inputOffset, inputLen).also { operation = null }
        }
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int): Int {
            checkAuthorized()
            return cipher.doFinal(input, inputOffset, inputLen, output, outputOffset).also { operation = null }
        }
    }
}
