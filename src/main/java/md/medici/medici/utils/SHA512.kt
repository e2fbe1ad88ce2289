/*
 * Hashes a string's UTF-8 bytes with SHA-512 into 128 lowercase hex characters.
 */
package md.medici.medici.utils

import java.security.MessageDigest

class SHA512 {

    private val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-512")

    fun hash(string: String): String {
        // hex-encode the digest, two digits per byte
        return messageDigest.digest(string.toByteArray())
            .map { it.toInt() and 0xFF }
            .map { Integer.toString(it + 0x100, 16).substring(1) }
            .reduce { s1, s2 -> s1 + s2 }
    }
}
