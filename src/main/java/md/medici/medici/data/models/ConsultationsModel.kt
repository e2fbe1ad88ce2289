/*
 * Stores consultations and their notes in the Room database and exposes them as Rx streams and a
 * paging data source. Listing and counting share one SQL query built at runtime, whose optional
 * patient and practitioner filters add placeholders that are bound in the same order. A loaded
 * flag gates the count stream: observeConsultationsCount emits nothing until insertConsultations
 * or a non-zero checkConsultationsLoaded posts true, and then follows the live count. Payment
 * changes are written as raw UPDATE statements.
 */
package md.medici.medici.data.models

import androidx.paging.DataSource
import androidx.sqlite.db.SimpleSQLiteQuery

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.ConsultationNote
import md.medici.medici.data.dto.Currency
import md.medici.medici.data.dto.payment.PaymentStatus
import md.medici.medici.data.room.ConsultationDao
import md.medici.medici.data.room.ConsultationNoteEntity
import md.medici.medici.data.room.EnumsConverter
import md.medici.medici.data.room.MediciDatabase
import md.medici.medici.utils.DataSubject
import md.medici.medici.utils.extensions.catchErrorJustComplete

@Singleton
class ConsultationsModel @Inject constructor(private val db: MediciDatabase) {

    // posts true once consultations are known to be stored;
    // 'observeConsultationsCount' waits for it before emitting
    private val consultationsLoadedSubject: DataSubject<Boolean> = DataSubject()
    private val consultationsDao: ConsultationDao = db.consultationDao()
    private val consultationNotesDao = db.consultationNoteDao()


    /**
     * Only consultations that have ended are included, newest end first. For example, patientId
     * "p" with no practitionerId gives "SELECT * FROM Consultations WHERE dateTimeEnd IS NOT NULL
     * AND patientId=? ORDER BY dateTimeEnd DESC", bound to ["p"].
     */
    private fun getConsultationsQuery(patientId: String?, practitionerId: String?): String {
        val sqlBuilder = StringBuilder()
        sqlBuilder.append("SELECT * FROM Consultations ")
        sqlBuilder.append("WHERE dateTimeEnd IS NOT NULL ")
        if (patientId != null) {
            sqlBuilder.append("AND patientId=? ")
        }
        if (practitionerId != null) {
            sqlBuilder.append("AND practitionerId=? ")
        }
        sqlBuilder.append("ORDER BY dateTimeEnd DESC")

        return sqlBuilder.toString()
    }

    // bind arguments for the placeholders of getConsultationsQuery, in the same order
    private fun getConsultationsQueryArgs(patientId: String?, practitionerId: String?): Array<Any> =
        listOfNotNull<Any>(patientId, practitionerId).toTypedArray()

    /**
     * Wrapping the list query in COUNT(*) keeps the count on exactly the same filters as the paged
     * list. With no ids, it counts every ended consultation.
     */
    private fun observeConsultationsCountImpl(patientId: String? = null, practitionerId: String? = null): Observable<Int> {
        val query = getConsultationsQuery(patientId, practitionerId)
        return consultationsDao
            .observeRawCount(
                SimpleSQLiteQuery("SELECT COUNT(*) FROM ( $query )", getConsultationsQueryArgs(patientId, practitionerId))
            )
    }

    /**
     * Reads the unfiltered count once and posts true only if it is above zero, so an empty table
     * leaves the count streams waiting. The caller owns the returned Disposable.
     */
    fun checkConsultationsLoaded(): Disposable =
        observeConsultationsCountImpl()
            .take(1)
            .filter { it > 0 }
            .catchErrorJustComplete(null)
            .subscribe { consultationsLoadedSubject.post(true) }

    fun findConsultation(uid: String): Maybe<Consultation> = consultationsDao.findById(uid)

    fun insertConsultation(consultation: Consultation) {
        consultationsDao.insertConsultation(consultation)
    }

    /**
     * Every note is tied to the given consultationId, whatever consultation it came from.
     */
    fun insertConsultationNotes(consultationId: String, notes: List<ConsultationNote>) {
        val noteEntities = notes.map {
            ConsultationNoteEntity(
                uid = it.uid,
                content = it.content,
                consultationId = consultationId
            )
        }
        consultationNotesDao.insertNotes(noteEntities)
    }

    fun insertConsultations(consultations: List<Consultation>) {
        consultationsDao.insertConsultations(consultations)
        // Posts true even for an empty list, which releases any waiting count streams.
        consultationsLoadedSubject.post(true)
    }

    fun observeConsultation(uid: String): Observable<Consultation> = consultationsDao.observeById(uid)

    fun observeConsultationNotes(consultationId: String): Observable<List<ConsultationNote>> {
        return consultationNotesDao
            .observeByConsultationId(consultationId)
            .map {
                it.map {
                    ConsultationNote(
                        uid = it.uid,
                        content = it.content
                    )
                }
            }
    }

    /**
     * The paging factory runs the same filtered, ordered query, reading pages from the database as
     * they are needed.
     */
    fun observeConsultations(
        patientId: String? = null,
        practitionerId: String? = null
    ): DataSource.Factory<Int, Consultation> {
        val query = getConsultationsQuery(patientId, practitionerId)
        return consultationsDao.pageRawQuery(SimpleSQLiteQuery(query, getConsultationsQueryArgs(patientId, practitionerId)))
    }

    /**
     * Waits for the first true, then switches to the live count for the given filters. Later posts
     * have no effect once take(1) completes.
     */
    fun observeConsultationsCount(patientId: String? = null, practitionerId: String? = null): Observable<Int> =
        consultationsLoadedSubject.observable()
            .filter { it } // don't emit false
            .take(1) // terminate after first emission
            .switchMap { observeConsultationsCountImpl(patientId, practitionerId) }
            .distinctUntilChanged() // rx: to prevent double emit for the same value

    /**
     * Marks the consultation ACCEPTED unless it is FREE, so free consultations keep their status.
     * Only uid is a bound argument; the status values are written into the SQL text.
     */
    fun setPaymentResolved(uid: String) {
        val columnsSet = "SET paymentStatus='${EnumsConverter.fromPaymentStatus(PaymentStatus.ACCEPTED)}' "
        val wherePartFilterById = "WHERE uid=? "
        val wherePartFilterByStatus = "AND paymentStatus!='${EnumsConverter.fromPaymentStatus(PaymentStatus.FREE)}'"
        consultationsDao.executeRawUpdate(
            SimpleSQLiteQuery(
                "UPDATE Consultations $columnsSet$wherePartFilterById$wherePartFilterByStatus",
                arrayOf<Any>(uid)
            )
        )
    }

    /**
     * Price and currency are set only when non-null, and a null leaves that column as it is. For
     * example, price 50 with no currency gives "UPDATE Consultations SET paymentStatus='…',
     * price='50' WHERE uid=?".
     */
    fun updatePaymentStatus(uid: String, paymentStatus: PaymentStatus, price: Int?, currency: Currency?) {
        val query = StringBuilder()
        query.append("UPDATE Consultations ")
        query.append("SET paymentStatus='${EnumsConverter.fromPaymentStatus(paymentStatus)}'")
        price?.let {
            query.append(", price='$it'")
        }
        currency?.let {
            query.append(", currency='${EnumsConverter.fromCurrency(currency)}'")
        }
        query.append(" WHERE uid=?")
        consultationsDao.executeRawUpdate(
            SimpleSQLiteQuery(query.toString(), arrayOf<Any>(uid))
        )
    }

}
