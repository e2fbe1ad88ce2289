/*
 * Runs raw SQL queries whose rows map to strings and returns the results as an RxJava Observable.
 */
package md.medici.medici.data.room

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import io.reactivex.Observable

import md.medici.medici.data.dto.providerNetwork.ProviderNetworkMember

@Dao
interface ProviderNetworkDao {
    /**
     * Listing ProviderNetworkMember makes Room run the query again and emit a new list whenever
     * that table changes; tables not listed here are not watched.
     */
    @RawQuery(observedEntities = [ProviderNetworkMember::class])
    fun query(query: SupportSQLiteQuery): Observable<List<String>>
}
