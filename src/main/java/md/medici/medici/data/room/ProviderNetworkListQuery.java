/*
 * Runs an arbitrary query on the DAO's database once per call and maps every row with the DAO's
 * readMember. It produces a fresh list each time and closes the cursor even when mapping throws.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import md.medici.medici.data.dto.providerNetwork.ProviderNetworkMember;

class ProviderNetworkListQuery implements Callable<List<ProviderNetworkMember>> {

  final SupportSQLiteQuery query;

  final ProviderNetworkDao_Impl dao;

  ProviderNetworkListQuery(ProviderNetworkDao_Impl dao, SupportSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<ProviderNetworkMember> call() throws Exception {

    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // The list is sized from the cursor count. No rows give an empty list, never null.
      final List<ProviderNetworkMember> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProviderNetworkMember _item;
        _item = dao.readMember(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

}
