/*
 * Maps every row of a caller-prepared Room query into an Earning array, converting date strings
 * through DateConverter.toLocalDate. The statement is released only in finalize, while the cursor
 * is closed at the end of each call.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.LocalDate;

import java.util.concurrent.Callable;

import md.medici.medici.data.dto.dashboard.Earning;

class EarningQueryCallable implements Callable<Earning[]> {
  final RoomSQLiteQuery statement;

  final EarningDao_Impl dao;

  EarningQueryCallable(final EarningDao_Impl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public Earning[] call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfNetEarnings = CursorUtil.getColumnIndexOrThrow(_cursor, "netEarnings");
      // The array is sized up front from getCount, so an empty result gives a zero-length array,
      // never null.
      final Earning[] _result = new Earning[_cursor.getCount()];
      int _index = 0;
      // The cursor starts before the first row, so moveToNext visits rows in order; with three
      // rows, slots 0 to 2 are filled and _index ends at 3.
      while (_cursor.moveToNext()) {
        final Earning _item;
        final LocalDate _tmpDate;
        _tmpDate = DateConverter.toLocalDate(_cursor.getString(_cursorIndexOfDate));
        final int _tmpNetEarnings;
        _tmpNetEarnings = _cursor.getInt(_cursorIndexOfNetEarnings);
        _item = new Earning(_tmpDate,_tmpNetEarnings);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
