// Stands in for the Medici backend: JSON, error and multipart helpers of the loopback backend stand-in
// (MediciBackend), which replaces the Medici REST API and chat server in tests and in the start.
package md.medici.backend

import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer

internal val backendJson = Json { ignoreUnknownKeys = true; isLenient = true }

/** A JSON object from pairs; null values are left out, as the server leaves out absent fields. */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { it.first to it.second.toJson() })

internal fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Instant -> JsonPrimitive(toString())
    is Map<*, *> -> JsonObject(entries.filter { it.value != null }.associate { it.key.toString() to it.value.toJson() })
    is Iterable<*> -> JsonArray(map { it.toJson() })
    is Array<*> -> JsonArray(map { it.toJson() })
    else -> JsonPrimitive(toString())
}

/** This object with the given fields set (a null value removes the field). */
internal fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject {
    val map = LinkedHashMap<String, JsonElement>(this)
    pairs.forEach { (key, value) -> if (value == null) map.remove(key) else map[key] = value.toJson() }
    return JsonObject(map)
}

/** This object with every non-null field of [other] laid over it. */
internal fun JsonObject.merge(other: JsonObject): JsonObject =
    JsonObject(LinkedHashMap<String, JsonElement>(this).apply { other.forEach { (k, v) -> if (v !is JsonNull) put(k, v) } })

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
internal fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull
internal fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull
internal fun JsonObject.double(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull
internal fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
internal fun JsonObject.objOrNull(key: String): JsonObject? = this[key] as? JsonObject
internal fun JsonObject.strings(key: String): List<String>? =
    (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
internal fun JsonObject.objects(key: String): List<JsonObject> = (this[key] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()

/**
 * A refused request: answered with [status] and a Message body {message, messageKey, invalidFields},
 * the body the app reads from every error.
 */
internal class ApiException(
    val status: Int,
    override val message: String,
    val messageKey: String,
    val invalidFields: Map<String, String>? = null
) : RuntimeException(message) {
    fun body(): JsonObject = obj("message" to message, "messageKey" to messageKey, "invalidFields" to invalidFields)
}

internal fun badRequest(message: String, key: String = "bad_request", fields: Map<String, String>? = null) =
    ApiException(400, message, key, fields)

internal fun notFound(what: String) = ApiException(404, "$what not found", "not_found")
internal fun forbidden(message: String, key: String = "forbidden") = ApiException(403, message, key)

/** One uploaded part of a multipart request. */
internal class UploadedPart(val name: String?, val fileName: String?, val contentType: String, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** The parts of a multipart/form-data body; empty when the body is not multipart. */
internal fun readMultipart(contentType: String?, body: ByteArray): List<UploadedPart> {
    val boundary = contentType?.toMediaTypeOrNull()?.parameter("boundary") ?: return emptyList()
    val parts = ArrayList<UploadedPart>()
    MultipartReader(Buffer().write(body), boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val type = part.headers["Content-Type"] ?: "application/octet-stream"
            parts += UploadedPart(name, fileName, type, part.body.readByteArray())
        }
    }
    return parts
}
