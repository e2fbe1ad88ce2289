/*
 * Fixed contact groups, each tied to a string key.
 */
package md.medici.medici.data.dto.contacts

enum class PredefinedGroup(val key: String) {
    ALL_PATIENTS("all-patients"),
    SMS_PATIENTS("sms-patients"),
    MEDICI_PATIENTS("medici-patients");

    companion object {
        fun valueOfKey(key: String): PredefinedGroup? {
            // Scans all entries and returns null for an unknown key, where valueOf would throw.
            return values().firstOrNull { it.key == key }
        }
    }
}
