/*
 * Reads and writes NotificationEntity rows of the Notifications table through Room. Inserts go
 * through one insertion adapter whose INSERT OR REPLACE overwrites a row with the same
 * notificationId. The fixed-query updates run through executeUpdate, and the id-list update builds
 * its own statement; every write runs in a transaction after a suspending-transaction check. All
 * queries turn cursor rows into entities through readEntity. The paged and observed reads skip
 * deleted rows, while findById does not.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import md.medici.medici.data.dto.notification.NotificationItem;

/**
 * Room access object for the Notifications table. Dates are stored as epoch millis through
 * DateConverter and the item as JSON through DataConverter; soft deletes only set the deleted flag.
 */
public final class NotificationsDao_Impl implements NotificationDao {
  /**
   * The database that every statement, query and transaction here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertNotifications for each row of a batch.
   */
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  /**
   * Each shared statement wraps one fixed UPDATE set in the constructor and is reused across calls
   * through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteBeforePage;

  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteByPage;

  private final SharedSQLiteStatement __preparedStmtOfRestoreById;

  public NotificationsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a second insert with an existing notificationId overwrite the whole row,
        // so the stored unread and deleted flags become the new entity's own.
        return "INSERT OR REPLACE INTO `Notifications` (`notificationId`,`type`,`date`,`unread`,`deleted`,`item`,`page`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final NotificationEntity value) {
        // A null id, type, date or item is bound as SQL NULL; the columns are bound in the order
        // the INSERT lists them.
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        final Long _tmpDate = DateConverter.fromInstant(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpDate);
        }
        // Booleans are stored as 1 or 0, and readEntity reads any nonzero value back as true.
        stmt.bindLong(4, value.getUnread() ? 1 : 0);
        stmt.bindLong(5, value.getDeleted() ? 1 : 0);
        final String _tmpItem = DataConverter.fromNotificationItem(value.getItem());
        if (_tmpItem == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpItem);
        }
        // The page is a primitive int, so this column is never NULL.
        stmt.bindLong(7, value.getPage());
      }
    };
    this.__preparedStmtOfSoftDeleteById = sharedStatement(__db, "UPDATE Notifications SET deleted=1 WHERE notificationId=?");
    this.__preparedStmtOfSoftDeleteAll = sharedStatement(__db, "UPDATE Notifications SET deleted=1");
    // Matches pages greater than the argument: softDeleteBeforePage(2) marks rows of pages 3 and
    // up and leaves pages 1 and 2.
    this.__preparedStmtOfSoftDeleteBeforePage = sharedStatement(__db, "UPDATE Notifications SET deleted=1 WHERE page>?");
    this.__preparedStmtOfSoftDeleteByPage = sharedStatement(__db, "UPDATE Notifications SET deleted=1 WHERE page=?");
    this.__preparedStmtOfRestoreById = sharedStatement(__db, "UPDATE Notifications SET deleted=0 WHERE notificationId=?");
  }

  @Override
  public DataSource.Factory<Integer, NotificationEntity> pageNotifications() {
    // The query is acquired once and held by the factory, so every DataSource it creates reads
    // through the same statement, newest date first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Notifications WHERE deleted=0 ORDER BY date DESC", 0);
    return new DataSource.Factory<Integer, NotificationEntity>() {
      @Override
      public LimitOffsetDataSource<NotificationEntity> create() {
        // Naming the Notifications table lets Room invalidate the source when that table changes,
        // so the pager loads again.
        return new LimitOffsetDataSource<NotificationEntity>(__db, _statement, false, new String[]{"Notifications"}) {
          @Override
          protected List<NotificationEntity> convertRows(final Cursor cursor) {
            final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              _result.add(readEntity(cursor));
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Observable<NotificationEntity> observeLatest() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Notifications WHERE deleted=0 ORDER BY date DESC LIMIT 1", 0);
    // RxRoom runs the callable again whenever Notifications changes. When no undeleted row exists,
    // the callable returns null, and Maybe.fromCallable turns that into no emission.
    return RxRoom.createObservable(__db, false, new String[]{"Notifications"}, firstEntity(_statement));
  }

  @Override
  public Maybe<NotificationEntity> findById(final String notificationId) {
    // This query has no deleted filter, so a soft-deleted row is still found, as restoreById
    // needs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Notifications WHERE notificationId=?", 1);
    if (notificationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, notificationId);
    }
    // An unknown id gives an empty Maybe, because Maybe.fromCallable completes without a value on
    // null.
    return Maybe.fromCallable(firstEntity(_statement));
  }

  @Override
  public void insertNotifications(final List<NotificationEntity> notifications) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any insert throws, setTransactionSuccessful
    // is skipped and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNotification(final NotificationEntity notification) {
    insertNotifications(Collections.singletonList(notification));
  }

  @Override
  public int softDeleteById(final String notificationId) {
    return updateById(__preparedStmtOfSoftDeleteById, notificationId);
  }

  @Override
  public int softDeleteByIds(final List<String> notificationIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Notifications SET deleted=1 WHERE notificationId IN(");
    // One placeholder per id, so three ids give "IN(?,?,?)". An empty list gives "IN()", which
    // SQLite accepts and which changes no row.
    StringUtil.appendPlaceholders(_stringBuilder, notificationIds.size());
    _stringBuilder.append(")");
    // Compiled on each call instead of shared, because the placeholder count changes with the list
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : notificationIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows the UPDATE changed; ids that are not stored add nothing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int softDeleteAll() {
    __db.assertNotSuspendingTransaction();
    // Has no parameters, so the freshly acquired statement runs without binding.
    return executeUpdate(__preparedStmtOfSoftDeleteAll, __preparedStmtOfSoftDeleteAll.acquire());
  }

  @Override
  public int softDeleteBeforePage(final int page) {
    return updateByPage(__preparedStmtOfSoftDeleteBeforePage, page);
  }

  @Override
  public int softDeleteByPage(final int page) {
    return updateByPage(__preparedStmtOfSoftDeleteByPage, page);
  }

  @Override
  public int restoreById(final String notificationId) {
    return updateById(__preparedStmtOfRestoreById, notificationId);
  }

  /**
   * Wraps a fixed query so Room can compile it once and hand the same statement out again after
   * each release.
   */
  private static SharedSQLiteStatement sharedStatement(final RoomDatabase __db, final String query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return query;
      }
    };
  }

  /**
   * Runs a bound shared statement in its own transaction and hands the statement back.
   */
  private int executeUpdate(final SharedSQLiteStatement shared, final SupportSQLiteStatement stmt) {
    __db.beginTransaction();
    try {
      final int _result = stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement is handed back even when the update throws.
      shared.release(stmt);
    }
  }

  /**
   * Binds the id to a shared statement and runs it.
   */
  private int updateById(final SharedSQLiteStatement shared, final String notificationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    // Binding NULL makes "notificationId=NULL", which is never true in SQL, so a null id changes
    // no row and returns 0.
    if (notificationId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, notificationId);
    }
    return executeUpdate(shared, _stmt);
  }

  private int updateByPage(final SharedSQLiteStatement shared, final int page) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    _stmt.bindLong(1, page);
    return executeUpdate(shared, _stmt);
  }

  /**
   * Reads the query's first row, or null; the query is released with the callable.
   */
  private Callable<NotificationEntity> firstEntity(final RoomSQLiteQuery _statement) {
    return new Callable<NotificationEntity>() {
      @Override
      public NotificationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty result makes moveToFirst return false, so the callable yields null.
          return _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is collected, not after a run, because the
        // observed read runs the same callable again on each table change.
        _statement.release();
      }
    };
  }

  private static NotificationEntity readEntity(final Cursor cursor) {
    // Columns are looked up by name on each row; a missing column throws instead of reading the
    // wrong index.
    final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
    final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(cursor, "item");
    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(cursor, "page");
    final String _tmpNotificationId = cursor.getString(_cursorIndexOfNotificationId);
    final String _tmpType = cursor.getString(_cursorIndexOfType);
    // Checked with isNull first because getLong returns 0 for NULL, which would turn a missing
    // date into the epoch.
    final Long _tmpDateMillis = cursor.isNull(_cursorIndexOfDate) ? null : cursor.getLong(_cursorIndexOfDate);
    final Instant _tmpDate = DateConverter.toInstant(_tmpDateMillis);
    final boolean _tmpUnread = cursor.getInt(_cursorIndexOfUnread) != 0;
    final boolean _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted) != 0;
    final NotificationItem _tmpItem = DataConverter.toNotificationItem(cursor.getString(_cursorIndexOfItem));
    final int _tmpPage = cursor.getInt(_cursorIndexOfPage);
    return new NotificationEntity(_tmpNotificationId, _tmpType, _tmpDate, _tmpUnread, _tmpDeleted, _tmpItem, _tmpPage);
  }
}
