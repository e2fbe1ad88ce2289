/*
 * Converts a string list to one comma-joined column and back.
 */
package md.medici.medici.data.room

import androidx.room.TypeConverter

object ListConverters {

    @JvmStatic
    @TypeConverter
    fun toStringList(s: String?): List<String>? {
        // For example, "a,b" becomes ["a","b"]. An element that itself contains a comma comes back
        // as two elements.
        return s?.split(",")
    }

    @JvmStatic
    @TypeConverter
    fun fromStringList(list: List<String>?): String? {
        return list?.joinToString(",")
    }

}
