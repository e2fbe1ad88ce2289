/*
 * Supplies paged ProviderNetworkMember data: each create() call returns a new limit/offset source
 * that runs the same query on the DAO's database. Room invalidates these sources when the
 * ProviderNetwork table changes, and the paging library then asks this factory for a new one.
 */
package md.medici.medici.data.room;

import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import md.medici.medici.data.dto.providerNetwork.ProviderNetworkMember;

class ProviderNetworkDataSourceFactory extends DataSource.Factory<Integer, ProviderNetworkMember> {
    final SupportSQLiteQuery query;
    final ProviderNetworkDao_Impl dao;

    ProviderNetworkDataSourceFactory(ProviderNetworkDao_Impl dao, SupportSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    public LimitOffsetDataSource<ProviderNetworkMember> create() {
        // false means pages are not loaded inside a transaction. Naming the table is what lets
        // Room invalidate the source when that table changes.
        return new ProviderNetworkLimitOffsetDataSource(this, dao.database, query,
                false, "ProviderNetwork");
    }
}
