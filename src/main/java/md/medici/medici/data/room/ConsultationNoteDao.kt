/*
 * Stores notes per consultation and watches them as a list that Room re-emits on every
 * ConsultationNotes change. When there are no notes, it emits an empty list.
 */
package md.medici.medici.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
interface ConsultationNoteDao {

    @Query("SELECT * FROM ConsultationNotes WHERE consultationId=:consultationId")
    fun observeByConsultationId(consultationId: String): Observable<List<ConsultationNoteEntity>>

    /**
     * A note with an existing uid replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotes(notes: List<ConsultationNoteEntity>)

}
