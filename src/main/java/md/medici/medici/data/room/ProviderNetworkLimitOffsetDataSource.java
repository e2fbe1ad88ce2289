/*
 * Turns each page of rows that Room's limit/offset paging loads into ProviderNetworkMember
 * objects. The parent class runs the query, and the row mapping is delegated to the DAO's
 * readMember through the factory. Because readMember tolerates missing columns, a narrower query
 * still pages without error.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import md.medici.medici.data.dto.providerNetwork.ProviderNetworkMember;

class ProviderNetworkLimitOffsetDataSource extends  LimitOffsetDataSource<ProviderNetworkMember> {
    ProviderNetworkDataSourceFactory factory;

    ProviderNetworkLimitOffsetDataSource(ProviderNetworkDataSourceFactory factory, RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean inTransaction, String... tables) {
        super(db, sqLiteQuery, inTransaction, tables);
        this.factory = factory;
    }

    /**
     * Called with a cursor that already covers just one page. Each moveToNext advances to the next
     * row, and readMember reads that row. An empty page yields an empty list.
     */
    @Override
    protected List<ProviderNetworkMember> convertRows(Cursor cursor) {
        final List<ProviderNetworkMember> _result = new ArrayList<>(cursor.getCount());
        while(cursor.moveToNext()) {
            final ProviderNetworkMember _item;
            _item = factory.dao.readMember(cursor);
            _result.add(_item);
        }
        return _result;
    }
}
