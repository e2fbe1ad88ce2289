/*
 * Room entity stored in the DocumentFiles table, one row per documentId, linking it to a file Uri
 * and an optional thumbnail Uri.
 */
package md.medici.medici.data.dto

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import md.medici.medici.data.room.DataConverter

@Entity(
    tableName = "DocumentFiles"
)
/**
 * Room has no built-in column type for Uri, so the uri and thumbnail fields rely on this
 * converter.
 */
@TypeConverters(value = [DataConverter::class])
data class DocumentFile(
    @PrimaryKey
    val documentId: String,
    val uri: Uri,
    val thumbnail: Uri? = null
)
