package md.medici.medici.inapp

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import md.medici.medici.data.dto.inapp.InAppMessage

/**
 * Keeps the unread in-app messages across process restarts, as one JSON list in its own
 * preferences file.
 */
@Singleton
class InAppMessageStorage @Inject constructor(
    context: Context,
    private val json: Json
) {
    private val sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private val serializer = ListSerializer(InAppMessage.serializer())

    /**
     * A missing or unreadable list gives an empty one.
     */
    fun load(): List<InAppMessage> {
        val stored = sharedPreferences.getString(MESSAGES_KEY, null) ?: return emptyList()
        return try {
            json.decodeFromString(serializer, stored)
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun save(messages: List<InAppMessage>) {
        sharedPreferences.edit().putString(MESSAGES_KEY, json.encodeToString(serializer, messages)).apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val FILE_NAME = "InAppMessageStorage"
        private const val MESSAGES_KEY = "messages"
    }
}
