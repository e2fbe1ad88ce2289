/*
 * Saves, looks up and deletes DocumentFile rows. The lookup is a plain blocking call, not a
 * reactive one.
 */
package md.medici.medici.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import md.medici.medici.data.dto.DocumentFile

@Dao
interface DocumentFileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocument(document: DocumentFile)

    /**
     * Returns null when no document matches. LIMIT 1 caps the result to one row.
     */
    @Query("SELECT * FROM DocumentFiles WHERE documentId = :documentId LIMIT 1")
    fun findDocumentById(documentId: String): DocumentFile?

    @Delete
    fun deleteDocument(document: DocumentFile)
}
