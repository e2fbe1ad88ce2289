/*
 * Converts enums to and from their kotlinx.serialization names by encoding them as JSON strings
 * and stripping or adding the surrounding quotes.
 */
package md.medici.medici.utils.extensions

import java.lang.reflect.Type

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import logging.core.Logger

inline fun <reified E : Enum<E>> E.asString(): String {
    return Json.encodeToString(this).removeSurrounding("\"")
}

/**
 * Unknown names are logged and give null instead of throwing.
 */
inline fun <reified E : Enum<E>> String.asEnum(): E? {
    return try {
        Json.decodeFromString<E?>("\"$this\"")
    } catch (e: Exception) {
        Logger.e(e, "cannot find enum for $this")
        null
    }
}


/**
 * For callers that have only a reflection Type, the serializer is looked up at runtime.
 */
fun <E : Enum<*>> E.asString(type: Type): String {
    val serializer = serializer(type)
    return Json.encodeToString(serializer, this)
        .removeSurrounding("\"")
}
