/*
 * Runs a prepared Room query against the DAO's database and reduces the first column of the first
 * row to a Boolean, so the query can be handed to anything that runs a Callable. The statement is
 * held for the object's whole life and is only given back when the object is finalized.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class ProviderNetworkBooleanQuery implements Callable<Boolean> {

    final RoomSQLiteQuery statement;
    final ProviderNetworkDao_Impl dao;

    ProviderNetworkBooleanQuery(ProviderNetworkDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releases the pooled statement only when this object is garbage collected, so call() can run
     * the same statement any number of times before then.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public Boolean call() throws Exception {
        final RoomSQLiteQuery query = statement;
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // Zero maps to false and any other integer to true. A SQL NULL gives null, and so
                // does a query with no rows (the else branch), so callers must handle a null
                // result as well as false.
                _result = _tmp == null ? null : _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

}
