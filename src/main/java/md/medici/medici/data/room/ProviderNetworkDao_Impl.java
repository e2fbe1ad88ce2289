/*
 * Maps ProviderNetworkMember rows to and from the ProviderNetwork table for Room. Writes bind each
 * field in a fixed column order, and nullable values and object-valued columns go through
 * DataConverter as text. Reads go through readMember, which the list, paging and single-row
 * helpers in this package share by calling it on this instance with a cursor that is already
 * positioned. The query method wraps a raw SQL query in an Observable that re-runs whenever the
 * ProviderNetwork table changes.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import md.medici.medici.data.dto.Location;
import md.medici.medici.data.dto.payment.Price;
import md.medici.medici.data.dto.providerNetwork.ProviderNetworkMember;
import md.medici.medici.data.dto.providerNetwork.SharedNetworks;

public final class ProviderNetworkDao_Impl implements ProviderNetworkDao {
  /**
   * The shared RoomDatabase; the query helper classes in this package reach it through this field,
   * so it must be set before any of them run.
   */
  final RoomDatabase database;

  public ProviderNetworkDao_Impl(RoomDatabase database) {
    this.database = database;
    // The adapter and statements are built here but not kept.
    new EntityInsertionAdapter<ProviderNetworkMember>(database) {
      // Parameter positions 1 to 18 follow the column list in createQuery exactly. Adding or
      // reordering a column means changing both together, or values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderNetworkMember value) {
        // The nullable Boolean is stored as 1, 0 or NULL. A null isMember therefore stays distinct
        // from false when the row is read back.
        final Integer _tmp;
        if (value.isMember() == null) {
          _tmp = null;
        } else {
          _tmp = value.isMember().booleanValue() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp.intValue());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeCode());
        }
        if (value.getAreaCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAreaCode());
        }
        // page and memberIndex (position 11) are bound directly with no null check, because their
        // getters return primitives.
        stmt.bindLong(4, value.getPage());
        if (value.getUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUid());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getPrettyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrettyName());
        }
        if (value.getSpecialtyName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpecialtyName());
        }
        // Location, price and shared networks are stored as strings produced by DataConverter. A
        // null string from the converter is bound as SQL NULL.
        final String _tmp_1 = DataConverter.fromLocation(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        stmt.bindLong(11, value.getIndex());
        if (value.getPhotoVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPhotoVersion().intValue());
        }
        final String _tmp_2 = DataConverter.fromPrice(value.getPricingModel());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final String _tmp_3 = DataConverter.fromSharedNetworks(value.getSharedNetworks());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExternalId());
        }
        if (value.getNpi() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNpi());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmail());
        }
      }

      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique or primary key replaces the old
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `ProviderNetwork` (`isMember`,`typeCode`,`areaCode`,`page`,`uid`,`firstName`,`lastName`,`prettyName`,`specialtyName`,`location`,`memberIndex`,`photoVersion`,`pricingModel`,`sharedNetworks`,`externalId`,`npi`,`phone`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes one page of a type. The later statement removes every page after a given page
        // number, and the last removes the whole type.
        return "DELETE FROM ProviderNetwork WHERE typeCode=? AND page=?";
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM ProviderNetwork WHERE typeCode=? AND page>?";
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM ProviderNetwork WHERE typeCode=?";
      }
    };
  }

  /**
   * Builds one member from the cursor's current row without moving the cursor. getColumnIndex
   * returns -1 for a column missing from the result, so this works with partial projections. For
   * example, if a query selects only uid and firstName, every other string becomes null,
   * memberIndex becomes 0, and the setters for isMember, typeCode, areaCode and page are skipped.
   */
  final ProviderNetworkMember readMember(Cursor cursor) {
    final int _cursorIndexOfIsMember = cursor.getColumnIndex("isMember");
    final int _cursorIndexOfTypeCode = cursor.getColumnIndex("typeCode");
    final int _cursorIndexOfAreaCode = cursor.getColumnIndex("areaCode");
    final int _cursorIndexOfPage = cursor.getColumnIndex("page");
    final int _cursorIndexOfUid = cursor.getColumnIndex("uid");
    final int _cursorIndexOfFirstName = cursor.getColumnIndex("firstName");
    final int _cursorIndexOfLastName = cursor.getColumnIndex("lastName");
    final int _cursorIndexOfPrettyName = cursor.getColumnIndex("prettyName");
    final int _cursorIndexOfSpecialtyName = cursor.getColumnIndex("specialtyName");
    final int _cursorIndexOfLocation = cursor.getColumnIndex("location");
    final int _cursorIndexOfMemberIndex = cursor.getColumnIndex("memberIndex");
    final int _cursorIndexOfPhotoVersion = cursor.getColumnIndex("photoVersion");
    final int _cursorIndexOfPricingModel = cursor.getColumnIndex("pricingModel");
    final int _cursorIndexOfSharedNetworks = cursor.getColumnIndex("sharedNetworks");
    final int _cursorIndexOfExternalId = cursor.getColumnIndex("externalId");
    final int _cursorIndexOfNpi = cursor.getColumnIndex("npi");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    // Cursor.getString returns null for a SQL NULL, so nullable text columns need no isNull check.
    final String _tmpUid = _cursorIndexOfUid == -1 ? null : cursor.getString(_cursorIndexOfUid);
    final String _tmpFirstName = _cursorIndexOfFirstName == -1 ? null : cursor.getString(_cursorIndexOfFirstName);
    final String _tmpLastName = _cursorIndexOfLastName == -1 ? null : cursor.getString(_cursorIndexOfLastName);
    final String _tmpPrettyName = _cursorIndexOfPrettyName == -1 ? null : cursor.getString(_cursorIndexOfPrettyName);
    final String _tmpSpecialtyName = _cursorIndexOfSpecialtyName == -1 ? null : cursor.getString(_cursorIndexOfSpecialtyName);
    final Location _tmpLocation = _cursorIndexOfLocation == -1 ? null
        : DataConverter.toLocation(cursor.getString(_cursorIndexOfLocation));
    final int _tmpIndex = _cursorIndexOfMemberIndex == -1 ? 0 : cursor.getInt(_cursorIndexOfMemberIndex);
    // photoVersion checks isNull first, so a stored NULL stays null instead of being read as 0 by
    // getInt.
    final Integer _tmpPhotoVersion = _cursorIndexOfPhotoVersion == -1 || cursor.isNull(_cursorIndexOfPhotoVersion) ? null
        : Integer.valueOf(cursor.getInt(_cursorIndexOfPhotoVersion));
    final Price _tmpPricingModel = _cursorIndexOfPricingModel == -1 ? null
        : DataConverter.toPrice(cursor.getString(_cursorIndexOfPricingModel));
    final SharedNetworks _tmpSharedNetworks = _cursorIndexOfSharedNetworks == -1 ? null
        : DataConverter.toSharedNetworks(cursor.getString(_cursorIndexOfSharedNetworks));
    final String _tmpExternalId = _cursorIndexOfExternalId == -1 ? null : cursor.getString(_cursorIndexOfExternalId);
    final String _tmpNpi = _cursorIndexOfNpi == -1 ? null : cursor.getString(_cursorIndexOfNpi);
    final String _tmpPhone = _cursorIndexOfPhone == -1 ? null : cursor.getString(_cursorIndexOfPhone);
    final String _tmpEmail = _cursorIndexOfEmail == -1 ? null : cursor.getString(_cursorIndexOfEmail);
    // The constructor takes 14 values. The other four columns are applied through setters
    // afterwards, and only when the column is present; otherwise those fields keep whatever the
    // constructor set.
    final ProviderNetworkMember _item = new ProviderNetworkMember(_tmpUid, _tmpFirstName, _tmpLastName, _tmpPrettyName,
        _tmpSpecialtyName, _tmpLocation, _tmpIndex, _tmpPhotoVersion, _tmpPricingModel, _tmpSharedNetworks,
        _tmpExternalId, _tmpNpi, _tmpPhone, _tmpEmail);
    if (_cursorIndexOfIsMember != -1) {
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfIsMember)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsMember);
      }
      // Uses the same 1/0/NULL mapping as bind: non-zero is true, zero is false, and NULL stays
      // null.
      _item.setMember(_tmp != null ? Boolean.valueOf(_tmp.intValue() != 0) : null);
    }
    if (_cursorIndexOfTypeCode != -1) {
      _item.setTypeCode(cursor.getString(_cursorIndexOfTypeCode));
    }
    if (_cursorIndexOfAreaCode != -1) {
      _item.setAreaCode(cursor.getString(_cursorIndexOfAreaCode));
    }
    if (_cursorIndexOfPage != -1) {
      _item.setPage(cursor.getInt(_cursorIndexOfPage));
    }
    return _item;
  }

  /**
   * RxRoom re-runs the callable and emits a new list each time the ProviderNetwork table is
   * invalidated. Only column 0 of each row is read as a string, so the query should select that
   * value first.
   */
  @Override
  public Observable<List<String>> query(final SupportSQLiteQuery sql) {
    return RxRoom.createObservable(database, false, new String[]{"ProviderNetwork"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, sql, false, null);
        try {
          // The list is sized from the row count. An empty result gives an empty list, not null.
          final List<String> _result = new ArrayList<>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
