/*
 * Builds a raw SQL query that selects provider network uids, filtered by an optional type code and
 * an optional membership flag. It then returns the DAO's observable of the matching uids, building
 * a fresh query string on each call.
 */
package md.medici.medici.data.models

import androidx.sqlite.db.SimpleSQLiteQuery
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.room.MediciDatabase
import md.medici.medici.data.room.ProviderNetworkDao
import md.medici.medici.utils.DataSubject

@Singleton
class ProviderNetworkQueries
@Inject constructor(private val database: MediciDatabase) {

    private val cachedpatientUids = DataSubject<Collection<String>>()
    private val providerNetworkDao: ProviderNetworkDao = database.providerNetworkDao()

    // The clause WHERE 1 matches every row when no filter is given, and each filter that is given
    // appends an AND condition. For example, typeCode "x" with isMember true yields "AND
    // typeCode='x' AND isMember=1".
    private fun buildQuery(typeCode: String? = null, isMember: Boolean? = null): String {
        val builder = StringBuilder()
        builder.append("SELECT uid FROM ProviderNetwork ")
        builder.append("WHERE 1 ")

        // Quotes are doubled so the value stays inside the SQL string literal
        if (typeCode != null) builder.append("""AND typeCode='${typeCode.replace("'", "''")}' """)
        if (isMember != null) {
            val i = if (isMember) 1 else 0
            builder.append("""AND isMember=$i """)
        }

        return builder.toString()
    }

    fun observeMemberUids(typeCode: String? = null,
                          isMember: Boolean? = null
    ): Observable<List<String>> {
        val query = buildQuery(typeCode, isMember)
        return providerNetworkDao.query(SimpleSQLiteQuery(query))
    }

    companion object {
        private val MAX_ITEMS = PageLimits.maxItems
    }
}
