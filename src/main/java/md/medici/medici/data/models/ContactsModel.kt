/*
 * Keeps contact state for the app: contacts sit in a Room table reached through the DAO, while
 * groups, invitation statuses and a "contacts loaded" flag sit in in-memory DataSubjects. Two
 * builders turn filter arguments into raw SQL, and the list, paged and count methods all reuse
 * them, so the same arguments give matching rows and counts. Count streams wait on the loaded
 * flag, which postContacts sets, or checkContactsLoaded sets when it finds a non-empty table.
 * clear acts only on the three subjects and leaves stored rows untouched.
 */
package md.medici.medici.data.models

import android.database.DatabaseUtils

import androidx.paging.DataSource
import androidx.sqlite.db.SimpleSQLiteQuery

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Optional
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import md.medici.medici.data.dto.NpiSearchPractitioner
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactGroup
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.contacts.ContactStatus
import md.medici.medici.data.dto.contacts.ContactType
import md.medici.medici.data.room.ContactsDao
import md.medici.medici.main.addDoctors.doctorsSearchResult.ContactInvitation
import md.medici.medici.utils.DataSubject
import md.medici.medici.utils.extensions.catchErrorJustComplete

import okhttp3.internal.toImmutableMap

@Singleton
class ContactsModel @Inject constructor(private val dao: ContactsDao) {
    /**
     * Once true, this flag releases observeContactsCount, which waits for its first true value
     * before it queries anything.
     */
    private val contactsLoadedSubject = DataSubject<Boolean>()
    private val groups = DataSubject<List<ContactGroup>>()
    private val invitationStatuses =
        DataSubject<Map<NpiSearchPractitioner, ContactInvitation>>()

    /**
     * Reads the current row count once, and only a count above zero posts true, so an empty table
     * leaves the flag unset; the caller owns the returned Disposable.
     */
    fun checkContactsLoaded() = observeContactsCountImpl()
        .take(1)
        .filter { count -> count > 0 }
        .catchErrorJustComplete(null)
        .subscribe {
            contactsLoadedSubject.post(true)
        }

    // Enum values are compared by their serialized names, with the JSON quotes stripped
    private fun getContactsQuery(
        keyword: String? = null,
        role: ContactRole? = null,
        types: Array<ContactType>? = null,
        statuses: Array<ContactStatus>? = null,
        includeSupport: Boolean = false,
        mostRecentFirst: Boolean? = null
    ): String {
        val qb = StringBuilder()
        qb.append("SELECT * FROM Contacts ")
        qb.append("WHERE ")
        // With no statuses given, archived contacts are left out; a status list replaces that rule
        // completely, so archived rows appear only when ARCHIVED is in the list.
        if (statuses != null) {
            qb.append("status IN ")
            qb.append("(")
            qb.append(statuses.joinToString {
                "'${Json.encodeToString(it).removeSurrounding("\"")}'"
            })
            qb.append(") ")
        } else {
            qb.append("status!='${Json.encodeToString(ContactStatus.ARCHIVED).removeSurrounding("\"")}' ")
        }
        // Every later clause starts with AND, which is valid because the status clause always
        // comes first after WHERE.
        if (!includeSupport) {
            qb.append("AND isSupport!=1 ")
        }
        if (role != null) {
            qb.append("AND role='${Json.encodeToString(role).removeSurrounding("\"")}' ")
        }
        if (types != null) {
            qb.append("AND type IN ")
            qb.append("(")
            qb.append(types.joinToString {
                "'${Json.encodeToString(it).removeSurrounding("\"")}'"
            })
            qb.append(") ")
        }
        // The keyword is wrapped in % for a substring match and escaped by sqlEscapeString, which
        // quotes it and doubles single quotes: O'Brien becomes '%O''Brien%'. A null or blank
        // keyword adds no clause.
        if (!keyword.isNullOrBlank()) {
            qb.append("AND prettyName LIKE ")
            qb.append(DatabaseUtils.sqlEscapeString("%$keyword%"))
            qb.append(" ")
        }
        qb.append("ORDER BY ")
        // Null skips activity ordering, true puts the latest lastActivityDatetime first and false
        // the oldest; last and first name always break ties.
        if (mostRecentFirst != null) {
            qb.append("lastActivityDatetime ${if (mostRecentFirst) "DESC" else "ASC"}, ")
        }
        qb.append("lastName ASC, firstName ASC")


        return qb.toString()
    }

    /**
     * Ignores types, statuses and mostRecentFirst, and selects linked contacts or phone users of
     * any status; the OR sits in parentheses so the later AND clauses apply to both branches.
     */
    private fun getTypedContactsQuery(
        keyword: String?, role: ContactRole?, includeSupport: Boolean = false
    ): String {
        val qb = StringBuilder()
        qb.append("SELECT * FROM Contacts ")
        qb.append("WHERE ")
        qb.append("(status='${Json.encodeToString(ContactStatus.LINKED).removeSurrounding("\"")}' ")
        qb.append("OR type='${Json.encodeToString(ContactType.PHONE_USER).removeSurrounding("\"")}') ")
        if (!includeSupport) {
            qb.append("AND isSupport!=1 ")
        }
        if (role != null) {
            qb.append("AND role='${Json.encodeToString(role).removeSurrounding("\"")}' ")
        }
        if (!keyword.isNullOrBlank()) {
            qb.append("AND prettyName LIKE ")
            qb.append(DatabaseUtils.sqlEscapeString("%$keyword%"))
            qb.append(" ")
        }
        qb.append("ORDER BY isPhoneUser ASC, lastName ASC, firstName ASC")


        return qb.toString()
    }

    /**
     * Wraps the same query the list methods build in SELECT COUNT(*), so for equal arguments the
     * count matches the rows that observeContacts or observePagedContacts return.
     */
    private fun observeContactsCountImpl(
        keyword: String? = null,
        role: ContactRole? = null,
        types: Array<ContactType>? = null,
        statuses: Array<ContactStatus>? = null,
        typed: Boolean = false,
        includeSupport: Boolean = false,
        mostRecentFirst: Boolean? = null
    ): Observable<Int> {
        val wrappedQuery = if (typed) {
            getTypedContactsQuery(keyword, role, includeSupport)
        } else {
            getContactsQuery(keyword, role, types, statuses, includeSupport, mostRecentFirst)
        }

        return dao.observeRawCount(SimpleSQLiteQuery("SELECT COUNT(*) FROM ( $wrappedQuery )"))
    }

    fun clear() {
        contactsLoadedSubject.clear()
        invitationStatuses.clear()
        groups.clear()
    }

    /**
     * Runs the lookup on the io scheduler and delivers the result on the main thread.
     */
    fun findContact(userUid: String): Maybe<Contact> {
        return dao.getContactByUserUid(userUid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLastOrEmptyGroups(): Observable<List<ContactGroup>> {
        return groups.lastOrEmpty
    }

    fun observeContact(userUid: String) = dao.observeContactByUserUid(userUid)

    /**
     * First emits takeContact's single result, empty when no contact is found or the lookup fails,
     * and then wraps every value from the DAO stream in Optional.
     */
    fun observeContactOptional(userUid: String) =
        observeContact(userUid)
            .map<Optional<Contact>> { Optional.of(it) }
            .startWith(takeContact(userUid))

    fun observeContacts(
        keyword: String? = null,
        role: ContactRole? = null,
        types: Array<ContactType>? = null,
        statuses: Array<ContactStatus>? = null,
        includeSupport: Boolean = false,
        mostRecentFirst: Boolean? = null
    ): Observable<List<Contact>> {
        val rawQuery = getContactsQuery(keyword, role, types, statuses, includeSupport, mostRecentFirst)

        return dao.observeRawContacts(SimpleSQLiteQuery(rawQuery))
    }

    fun observeContactsCount(
        keyword: String? = null,
        role: ContactRole? = null,
        types: Array<ContactType>? = null,
        statuses: Array<ContactStatus>? = null,
        typed: Boolean = false,
        includeSupport: Boolean = false,
        mostRecentFirst: Boolean? = null
    ): Observable<Int> {
        // Nothing is emitted until the loaded flag is true; take(1) stops further flag posts from
        // restarting the count query, and distinctUntilChanged drops repeated counts.
        return contactsLoadedSubject.observable()
            .filter { it }
            .take(1)
            .switchMap {
                observeContactsCountImpl(
                    keyword, role, types, statuses, typed, includeSupport, mostRecentFirst
                )
            }
            .distinctUntilChanged()
    }

    fun observeGroups(): Observable<List<ContactGroup>> {
        return groups.observable()
    }

    /**
     * Subscribers receive a read-only map rather than the HashMap that postInvitationStatus writes
     * into.
     */
    fun observeInvitationStatuses(): Observable<Map<NpiSearchPractitioner, ContactInvitation>> =
        invitationStatuses.observable()
            .map { it.toImmutableMap() }

    fun observePagedContacts(
        keyword: String? = null,
        role: ContactRole? = null,
        types: Array<ContactType>? = null,
        statuses: Array<ContactStatus>? = null,
        typed: Boolean = false,
        includeSupport: Boolean = false,
        mostRecentFirst: Boolean? = null
    ): DataSource.Factory<Int, Contact> {
        // The typed flag picks the alternate query, just as observeContactsCountImpl does, so
        // paged lists and counts stay in step.
        val rawQuery = if (typed) {
            getTypedContactsQuery(keyword, role, includeSupport)
        } else {
            getContactsQuery(keyword, role, types, statuses, includeSupport, mostRecentFirst)
        }

        return dao.getContactsFactory(SimpleSQLiteQuery(rawQuery))
    }

    /**
     * Uses only the first contact value: photoVersion 3 gives 3, a missing photoVersion gives -1,
     * and no value within timeoutMs (1000 ms by default) or an error gives -2, so callers can tell
     * "no photo" apart from "no contact".
     */
    fun observePhotoVersion(userUid: String, timeoutMs: Long = 1000): Observable<Int> =
        observeContact(userUid)
            .take(1)
            .map { contact ->
                contact.photoVersion ?: NO_PHOTO_VERSION
            }
            .timeout(timeoutMs, TimeUnit.MILLISECONDS)
            .onErrorReturnItem(NO_CONTACT_VERSION)
            .observeOn(AndroidSchedulers.mainThread())

    fun postContact(contact: Contact) {
        contact.fixNames()
        dao.setContact(contact)
    }

    /**
     * Posts true even for an empty list, which still releases any observeContactsCount that is
     * waiting.
     */
    fun postContacts(contacts: List<Contact>) {
        for (contact in contacts) {
            contact.fixNames()
        }
        dao.setContacts(contacts)
        contactsLoadedSubject.post(true)
    }

    fun postGroups(groups: List<ContactGroup>) {
        this.groups.post(groups)
    }

    fun postInvitationStatus(
        npiSearchPractitioner: NpiSearchPractitioner,
        contactInvitation: ContactInvitation
    ) {
        // When the subject's value casts to a HashMap, the new entry is added to that map, which
        // is then posted again; otherwise a new map holding only this entry is posted.
        val newStatuses =
            invitationStatuses.toOptional as? HashMap<NpiSearchPractitioner, ContactInvitation>
                ?: HashMap()
        newStatuses[npiSearchPractitioner] = contactInvitation
        invitationStatuses.post(newStatuses)
    }

    /**
     * Accepting links the contact and declining archives it, which hides it from default
     * getContactsQuery results; the DAO's Int result is returned unchanged.
     */
    fun replyToInvite(contactId: String, accepted: Boolean): Int {
        val newStatus =
            if (accepted) ContactStatus.LINKED else ContactStatus.ARCHIVED
        return dao.updateStatus(
            contactId, Json.encodeToString(newStatus).removeSurrounding("\"")
        )
    }

    /**
     * toSingle turns an empty Maybe into an error, so onErrorReturn maps both a missing contact
     * and a real failure to Optional.empty; the result is a one-item Observable delivered on the
     * main thread.
     */
    fun takeContact(userUid: String) =
        findContact(userUid)
            .toSingle()
            .map { Optional.of(it) }
            .onErrorReturn { Optional.empty() }
            .toObservable()

    companion object {
        // observePhotoVersion uses these two values to keep "contact not found" separate from
        // "contact has no photo".
        const val NO_CONTACT_VERSION: Int = -2
        const val NO_PHOTO_VERSION: Int = -1
    }
}
