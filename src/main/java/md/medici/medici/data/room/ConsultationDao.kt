/*
 * Reads and writes Consultation rows by uid, with RxJava reads and REPLACE inserts. Callers build
 * the paged list, counts and updates as raw SupportSQLiteQuery objects. The observedEntities
 * settings make the paged and count results refresh when Consultations change.
 */
package md.medici.medici.data.room

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Maybe
import io.reactivex.Observable
import md.medici.medici.data.dto.Consultation

@Dao
interface ConsultationDao {
    /**
     * Completes empty when no consultation has this uid.
     */
    @Query("SELECT * FROM Consultations WHERE uid=:uid")
    fun findById(uid: String): Maybe<Consultation>

    @Query("SELECT * FROM Consultations WHERE uid=:uid")
    fun observeById(uid: String): Observable<Consultation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConsultation(consultation: Consultation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConsultations(consultation: List<Consultation>)

    /**
     * A Consultations change invalidates the paging source, so the page reloads.
     */
    @RawQuery(observedEntities = [Consultation::class])
    fun pageRawQuery(query: SupportSQLiteQuery): DataSource.Factory<Int, Consultation>

    /**
     * No observedEntities, so this declares no tables for Room to track.
     */
    @RawQuery
    fun executeRawUpdate(query: SupportSQLiteQuery): Int

    /**
     * The query must yield one integer column. It emits again on Consultations changes.
     */
    @RawQuery(observedEntities = [Consultation::class])
    fun observeRawCount(query: SupportSQLiteQuery): Observable<Int>
}
