/*
 * Runs a bound query against the DAO's database and returns the first column of the first row as
 * text, or null when there is no row.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class FirstStringCallable implements Callable<String> {

    final ChatsDao_Impl dao;
    /**
     * Owned by this callable, which keeps it bound across calls.
     */
    final RoomSQLiteQuery statement;

    FirstStringCallable(ChatsDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    protected void finalize() {
        // Returns the query to its pool only when the callable is collected.
        statement.release();
    }

    @Override
    public String call() throws Exception {
        // No transaction is opened.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                final String result = _cursor.getString(0);
                _result = result == null ? null : result;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

}
