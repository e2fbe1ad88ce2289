/*
 * One note per uid, linked to its consultation only by the consultationId column.
 */
package md.medici.medici.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ConsultationNotes")
data class ConsultationNoteEntity(
    @PrimaryKey val uid: String,
    val content: String,
    val consultationId: String
)
