/*
 * Room DAO for the Contacts table. Paged and observable reads run through raw queries that callers
 * build. The @RawQuery methods declare Contact in observedEntities, so Room invalidates the paging
 * source, or re-emits to the Observable, whenever Contacts changes. setContact and setContacts
 * group several writes in one transaction, so observers are notified only after the full change.
 */
package md.medici.medici.data.room

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

import io.reactivex.Maybe
import io.reactivex.Observable

import md.medici.medici.data.dto.UserAvailability
import md.medici.medici.data.dto.contacts.Contact

@Dao
interface ContactsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContacts(contacts: List<Contact>)

    @RawQuery(observedEntities = [Contact::class])
    fun getContactsFactory(query: SupportSQLiteQuery): DataSource.Factory<Int, Contact>

    /**
     * Returns the number of rows matched by primary key. A result of 0 means no stored contact has
     * this key.
     */
    @Update
    fun updateContact(contact: Contact): Int

    /**
     * The Maybe completes without a value when no contact has this userUid.
     */
    @Query("SELECT * FROM Contacts WHERE userUid=:userUid LIMIT 1")
    fun getContactByUserUid(userUid: String): Maybe<Contact>

    @RawQuery(observedEntities = [Contact::class])
    fun observeRawContacts(query: SupportSQLiteQuery): Observable<List<Contact>>

    @Query("DELETE FROM Contacts WHERE userUid=:userUid")
    fun deleteByUserUid(userUid: String)

    @Transaction
    fun setContact(contact: Contact) {
        // No existing row was updated: drop any row with the same userUid and insert instead
        if (updateContact(contact) == 0) {
            // When userUid is null the delete is skipped and the contact is only inserted.
            contact.userUid?.let { deleteByUserUid(it) }
            insertContacts(listOf(contact))
        }
    }

    @RawQuery(observedEntities = [Contact::class])
    fun observeRawCount(query: SupportSQLiteQuery): Observable<Int>

    @Transaction
    fun setContacts(contacts: List<Contact>) {
        // Replaces the whole table. An empty list leaves Contacts empty.
        deleteAll()
        insertContacts(contacts)
    }

    @Query("DELETE FROM Contacts")
    fun deleteAll()

    /**
     * Selects only two columns, which map onto UserAvailability. Rows without a userUid are left
     * out.
     */
    @Query("SELECT userUid, available FROM Contacts WHERE userUid IS NOT NULL")
    fun observeAvailabilities(): Observable<List<UserAvailability>>

    /**
     * Returns the count of updated rows, which is 0 when no contact has this id.
     */
    @Query("UPDATE Contacts SET status=:status WHERE id=:id")
    fun updateStatus(id: String, status: String): Int

    @Query("SELECT * FROM Contacts WHERE userUid=:userUid LIMIT 1")
    fun observeContactByUserUid(userUid: String): Observable<Contact>
}
