/*
 * Stores and reads Contact rows in the SQLite table Contacts through Room, turning each Contact
 * field into a column value and back again. The constructor builds the write adapters and shared
 * statements once, and the write methods reuse them. Each write method opens a transaction, runs
 * its statement, marks success and ends the transaction, so a thrown exception rolls the change
 * back. Reads either run once (Maybe), re-run whenever Room reports a change to Contacts
 * (Observable), or load page by page (DataSource.Factory). Rows are rebuilt into Contact objects
 * by passing sixteen columns to the constructor and setting the other four through setters.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import md.medici.medici.data.dto.Language;
import md.medici.medici.data.dto.UserAvailability;
import md.medici.medici.data.dto.contacts.Contact;
import md.medici.medici.data.dto.contacts.ContactRole;
import md.medici.medici.data.dto.contacts.ContactStatus;
import md.medici.medici.data.dto.contacts.ContactType;
import md.medici.medici.data.dto.providerNetwork.SharedNetworks;

/**
 * Implements ContactsDao on top of one RoomDatabase. Every statement, query and observed table
 * name here refers to the Contacts table, so the observable reads react only to changes in that
 * table.
 */
public final class ContactsDao_Impl implements ContactsDao {
  /**
   * The database every statement runs against; it also supplies the transaction calls and the
   * main-thread check used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for a whole Contact; insertContacts hands it
   * a list and it binds and runs the statement once per element.
   */
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  /**
   * Binds the full-row UPDATE keyed by id; the id is bound twice, once as a column value and once
   * for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Contact> __deletionOrUpdateAdapterOfContact;

  /**
   * Single compiled UPDATE of one column, handed out by acquire and taken back by release; the
   * finally block in updateStatus keeps those calls paired.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Compiled DELETE with no arguments, shared across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled DELETE by userUid, shared across deleteByUserUid calls; its one argument is rebound
   * on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserUid;

  public ContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a key with the new one is deleted and the new row
        // written in its place, so inserting a Contact that already exists overwrites all its
        // columns instead of failing. The order of this column list fixes placeholder numbers 1 to
        // 20 used in bind below.
        return "INSERT OR REPLACE INTO `Contacts` (`fullName`,`firstName`,`lastName`,`isPhoneUser`,`id`,`userUid`,`unreadMessages`,`prettyName`,`photoVersion`,`role`,`type`,`status`,`specialtyName`,`lastActivityDatetime`,`language`,`available`,`isSupport`,`invitePhone`,`inviteEmail`,`sharedNetworks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        if (value.getFullName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFullName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0.
        _tmp = value.isPhoneUser() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserUid());
        }
        // unreadMessages is a primitive int, so it is bound without a null check.
        stmt.bindLong(7, value.getUnreadMessages());
        if (value.getPrettyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrettyName());
        }
        if (value.getPhotoVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPhotoVersion());
        }
        final String _tmp_1;
        // Role, type, status and language are stored as the strings EnumsConverter returns for
        // them; reads turn those strings back through the matching to-methods.
        _tmp_1 = EnumsConverter.fromContactRole(value.getRole());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = EnumsConverter.fromContactType(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EnumsConverter.fromContactStatus(value.getStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        if (value.getSpecialtyName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSpecialtyName());
        }
        final Long _tmp_4;
        // The Instant is stored as the Long that DateConverter.fromInstant returns; a null result
        // stores NULL.
        _tmp_4 = DateConverter.fromInstant(value.getLastActivityDatetime());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = EnumsConverter.fromLanguage(value.getLanguage());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final Integer _tmp_6;
        // available is a nullable Boolean kept in three states: null binds NULL, true binds 1 and
        // false binds 0, so NULL in the column stays distinct from false.
        if (value.getAvailable() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAvailable()?1:0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.isSupport() ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
        if (value.getInvitePhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInvitePhone());
        }
        if (value.getInviteEmail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInviteEmail());
        }
        final String _tmp_8;
        // sharedNetworks is stored in a single text column, as the string
        // DataConverter.fromSharedNetworks returns.
        _tmp_8 = DataConverter.fromSharedNetworks(value.getSharedNetworks());
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_8);
        }
      }
    };
    this.__deletionOrUpdateAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw. The WHERE clause
        // uses placeholder 21; since NULL never equals anything in SQL, a Contact whose id is null
        // updates no row.
        return "UPDATE OR ABORT `Contacts` SET `fullName` = ?,`firstName` = ?,`lastName` = ?,`isPhoneUser` = ?,`id` = ?,`userUid` = ?,`unreadMessages` = ?,`prettyName` = ?,`photoVersion` = ?,`role` = ?,`type` = ?,`status` = ?,`specialtyName` = ?,`lastActivityDatetime` = ?,`language` = ?,`available` = ?,`isSupport` = ?,`invitePhone` = ?,`inviteEmail` = ?,`sharedNetworks` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        if (value.getFullName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFullName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        final int _tmp;
        _tmp = value.isPhoneUser() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserUid());
        }
        stmt.bindLong(7, value.getUnreadMessages());
        if (value.getPrettyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrettyName());
        }
        if (value.getPhotoVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPhotoVersion());
        }
        final String _tmp_1;
        _tmp_1 = EnumsConverter.fromContactRole(value.getRole());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = EnumsConverter.fromContactType(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EnumsConverter.fromContactStatus(value.getStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        if (value.getSpecialtyName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSpecialtyName());
        }
        final Long _tmp_4;
        _tmp_4 = DateConverter.fromInstant(value.getLastActivityDatetime());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = EnumsConverter.fromLanguage(value.getLanguage());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getAvailable() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAvailable()?1:0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.isSupport() ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
        if (value.getInvitePhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInvitePhone());
        }
        if (value.getInviteEmail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInviteEmail());
        }
        final String _tmp_8;
        _tmp_8 = DataConverter.fromSharedNetworks(value.getSharedNetworks());
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_8);
        }
        // Placeholder 21 comes from the same getter as placeholder 5, so the row matched by id
        // keeps that same id value.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is status first, then id, which is why updateStatus binds its second
        // parameter at index 1.
        final String _query = "UPDATE Contacts SET status=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of Contacts is removed.
        final String _query = "DELETE FROM Contacts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null userUid binds NULL, and userUid=NULL is never true in SQL, so that call deletes
        // nothing.
        final String _query = "DELETE FROM Contacts WHERE userUid=?";
        return _query;
      }
    };
  }

  @Override
  public void insertContacts(final List<Contact> contacts) {
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contacts);
      // Marking success before endTransaction is what commits; if an exception skips this line,
      // endTransaction rolls the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateContact(final Contact contact) {
    __db.assertNotMainThread();
    int _result = 0;
    __db.beginTransaction();
    try {
      // handle binds the contact, runs the UPDATE and returns the changed-row count, which is
      // added to _result.
      _result += __deletionOrUpdateAdapterOfContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public int updateStatus(final String id, final String status) {
    __db.assertNotMainThread();
    // acquire hands out the shared compiled statement, or a new one if another caller is using it;
    // values bound by an earlier call are overwritten below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // Index 2 is the id, matching the WHERE id=? in the SQL.
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count, for example 1 when one row has this id
      // and 0 when none does.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction and also when the update throws, so the shared statement
      // is always returned for the next caller.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByUserUid(final String userUid) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserUid.acquire();
    int _argIndex = 1;
    if (userUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserUid.release(_stmt);
    }
  }

  @Override
  public Observable<Integer> observeRawCount(final SupportSQLiteQuery _internalQuery) {
    // The false argument runs each query outside a transaction; the table array names the tables
    // whose changes trigger a re-query.
    return RxRoom.createObservable(__db, false, new String[] {"Contacts"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final Integer _result;
          // moveToFirst returns false when the query produced no rows, which leaves _result null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Observable<List<UserAvailability>> observeAvailabilities() {
    final String _sql = "SELECT userUid, available FROM Contacts WHERE userUid IS NOT NULL";
    // The query has no bind arguments; the RoomSQLiteQuery comes from a shared pool and goes back
    // to it through release in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"Contacts"}, new Callable<List<UserAvailability>>() {
      @Override
      public List<UserAvailability> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          // The list is sized to the row count up front, so adding the rows never needs to grow
          // it.
          final List<UserAvailability> _result = new ArrayList<UserAvailability>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserAvailability _item;
            final String _tmpUserUid;
            _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            final Boolean _tmpAvailable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAvailable);
            }
            // NULL maps to null, 0 to false and any other integer to true; for example a stored 1
            // gives true.
            _tmpAvailable = _tmp == null ? null : _tmp != 0;
            _item = new UserAvailability(_tmpUserUid,_tmpAvailable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    
      // Each re-run reuses the same query object, so it is returned to the pool only when this
      // Callable is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Contact> getContactByUserUid(final String userUid) {
    final String _sql = "SELECT `Contacts`.`fullName` AS `fullName`, `Contacts`.`firstName` AS `firstName`, `Contacts`.`lastName` AS `lastName`, `Contacts`.`isPhoneUser` AS `isPhoneUser`, `Contacts`.`id` AS `id`, `Contacts`.`userUid` AS `userUid`, `Contacts`.`unreadMessages` AS `unreadMessages`, `Contacts`.`prettyName` AS `prettyName`, `Contacts`.`photoVersion` AS `photoVersion`, `Contacts`.`role` AS `role`, `Contacts`.`type` AS `type`, `Contacts`.`status` AS `status`, `Contacts`.`specialtyName` AS `specialtyName`, `Contacts`.`lastActivityDatetime` AS `lastActivityDatetime`, `Contacts`.`language` AS `language`, `Contacts`.`available` AS `available`, `Contacts`.`isSupport` AS `isSupport`, `Contacts`.`invitePhone` AS `invitePhone`, `Contacts`.`inviteEmail` AS `inviteEmail`, `Contacts`.`sharedNetworks` AS `sharedNetworks` FROM Contacts WHERE userUid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUid);
    }
    // Maybe.fromCallable completes empty when the callable returns null, so an unknown userUid
    // gives an empty Maybe instead of an error.
    return Maybe.fromCallable(new Callable<Contact>() {
      @Override
      public Contact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws for a missing column; the SELECT lists all 20 columns by
          // alias, so each lookup finds its column.
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfIsPhoneUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUser");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
          final int _cursorIndexOfPrettyName = CursorUtil.getColumnIndexOrThrow(_cursor, "prettyName");
          final int _cursorIndexOfPhotoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "photoVersion");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSpecialtyName = CursorUtil.getColumnIndexOrThrow(_cursor, "specialtyName");
          final int _cursorIndexOfLastActivityDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivityDatetime");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupport");
          final int _cursorIndexOfInvitePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "invitePhone");
          final int _cursorIndexOfInviteEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteEmail");
          final int _cursorIndexOfSharedNetworks = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedNetworks");
          final Contact _result;
          // LIMIT 1 yields at most one row; if several rows share the userUid, SQLite decides
          // which one comes back.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserUid;
            _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            final int _tmpUnreadMessages;
            _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
            final String _tmpPrettyName;
            _tmpPrettyName = _cursor.getString(_cursorIndexOfPrettyName);
            final Integer _tmpPhotoVersion;
            // photoVersion is a nullable Integer, so the column is tested for NULL before getInt.
            if (_cursor.isNull(_cursorIndexOfPhotoVersion)) {
              _tmpPhotoVersion = null;
            } else {
              _tmpPhotoVersion = _cursor.getInt(_cursorIndexOfPhotoVersion);
            }
            final ContactRole _tmpRole;
            _tmpRole = EnumsConverter.toContactRole(_cursor.getString(_cursorIndexOfRole));
            final ContactType _tmpType;
            _tmpType = EnumsConverter.toContactType(_cursor.getString(_cursorIndexOfType));
            final ContactStatus _tmpStatus;
            _tmpStatus = EnumsConverter.toContactStatus(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpSpecialtyName;
            _tmpSpecialtyName = _cursor.getString(_cursorIndexOfSpecialtyName);
            final Instant _tmpLastActivityDatetime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastActivityDatetime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastActivityDatetime);
            }
            // DateConverter.toInstant receives null for a NULL column and a Long otherwise.
            _tmpLastActivityDatetime = DateConverter.toInstant(_tmp);
            final Language _tmpLanguage;
            _tmpLanguage = EnumsConverter.toLanguages(_cursor.getString(_cursorIndexOfLanguage));
            final Boolean _tmpAvailable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
            }
            // Same three-state mapping as observeAvailabilities: NULL to null, 0 to false,
            // anything else to true.
            _tmpAvailable = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpSupport;
            _tmpSupport = _cursor.getInt(_cursorIndexOfSupport) != 0;
            final String _tmpInvitePhone;
            _tmpInvitePhone = _cursor.getString(_cursorIndexOfInvitePhone);
            final String _tmpInviteEmail;
            _tmpInviteEmail = _cursor.getString(_cursorIndexOfInviteEmail);
            final SharedNetworks _tmpSharedNetworks;
            _tmpSharedNetworks = DataConverter.toSharedNetworks(_cursor.getString(_cursorIndexOfSharedNetworks));
            // Sixteen columns go through the constructor; fullName, firstName, lastName and the
            // phone-user flag are set afterwards through setters.
            _result = new Contact(_tmpId,_tmpUserUid,_tmpUnreadMessages,_tmpPrettyName,_tmpPhotoVersion,_tmpRole,_tmpType,_tmpStatus,_tmpSpecialtyName,_tmpLastActivityDatetime,_tmpLanguage,_tmpAvailable,_tmpSupport,_tmpInvitePhone,_tmpInviteEmail,_tmpSharedNetworks);
            _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            final boolean _tmpIsPhoneUser;
            _tmpIsPhoneUser = _cursor.getInt(_cursorIndexOfIsPhoneUser) != 0;
            _result.setPhoneUser(_tmpIsPhoneUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<Contact> observeContactByUserUid(final String userUid) {
    final String _sql = "SELECT `Contacts`.`fullName` AS `fullName`, `Contacts`.`firstName` AS `firstName`, `Contacts`.`lastName` AS `lastName`, `Contacts`.`isPhoneUser` AS `isPhoneUser`, `Contacts`.`id` AS `id`, `Contacts`.`userUid` AS `userUid`, `Contacts`.`unreadMessages` AS `unreadMessages`, `Contacts`.`prettyName` AS `prettyName`, `Contacts`.`photoVersion` AS `photoVersion`, `Contacts`.`role` AS `role`, `Contacts`.`type` AS `type`, `Contacts`.`status` AS `status`, `Contacts`.`specialtyName` AS `specialtyName`, `Contacts`.`lastActivityDatetime` AS `lastActivityDatetime`, `Contacts`.`language` AS `language`, `Contacts`.`available` AS `available`, `Contacts`.`isSupport` AS `isSupport`, `Contacts`.`invitePhone` AS `invitePhone`, `Contacts`.`inviteEmail` AS `inviteEmail`, `Contacts`.`sharedNetworks` AS `sharedNetworks` FROM Contacts WHERE userUid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUid);
    }
    return RxRoom.createObservable(__db, false, new String[] {"Contacts"}, new Callable<Contact>() {
      @Override
      public Contact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfIsPhoneUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUser");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessages");
          final int _cursorIndexOfPrettyName = CursorUtil.getColumnIndexOrThrow(_cursor, "prettyName");
          final int _cursorIndexOfPhotoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "photoVersion");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSpecialtyName = CursorUtil.getColumnIndexOrThrow(_cursor, "specialtyName");
          final int _cursorIndexOfLastActivityDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivityDatetime");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupport");
          final int _cursorIndexOfInvitePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "invitePhone");
          final int _cursorIndexOfInviteEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteEmail");
          final int _cursorIndexOfSharedNetworks = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedNetworks");
          final Contact _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserUid;
            _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            final int _tmpUnreadMessages;
            _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
            final String _tmpPrettyName;
            _tmpPrettyName = _cursor.getString(_cursorIndexOfPrettyName);
            final Integer _tmpPhotoVersion;
            if (_cursor.isNull(_cursorIndexOfPhotoVersion)) {
              _tmpPhotoVersion = null;
            } else {
              _tmpPhotoVersion = _cursor.getInt(_cursorIndexOfPhotoVersion);
            }
            final ContactRole _tmpRole;
            _tmpRole = EnumsConverter.toContactRole(_cursor.getString(_cursorIndexOfRole));
            final ContactType _tmpType;
            _tmpType = EnumsConverter.toContactType(_cursor.getString(_cursorIndexOfType));
            final ContactStatus _tmpStatus;
            _tmpStatus = EnumsConverter.toContactStatus(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpSpecialtyName;
            _tmpSpecialtyName = _cursor.getString(_cursorIndexOfSpecialtyName);
            final Instant _tmpLastActivityDatetime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastActivityDatetime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastActivityDatetime);
            }
            _tmpLastActivityDatetime = DateConverter.toInstant(_tmp);
            final Language _tmpLanguage;
            _tmpLanguage = EnumsConverter.toLanguages(_cursor.getString(_cursorIndexOfLanguage));
            final Boolean _tmpAvailable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
            }
            _tmpAvailable = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpSupport;
            _tmpSupport = _cursor.getInt(_cursorIndexOfSupport) != 0;
            final String _tmpInvitePhone;
            _tmpInvitePhone = _cursor.getString(_cursorIndexOfInvitePhone);
            final String _tmpInviteEmail;
            _tmpInviteEmail = _cursor.getString(_cursorIndexOfInviteEmail);
            final SharedNetworks _tmpSharedNetworks;
            _tmpSharedNetworks = DataConverter.toSharedNetworks(_cursor.getString(_cursorIndexOfSharedNetworks));
            _result = new Contact(_tmpId,_tmpUserUid,_tmpUnreadMessages,_tmpPrettyName,_tmpPhotoVersion,_tmpRole,_tmpType,_tmpStatus,_tmpSpecialtyName,_tmpLastActivityDatetime,_tmpLanguage,_tmpAvailable,_tmpSupport,_tmpInvitePhone,_tmpInviteEmail,_tmpSharedNetworks);
            _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            final boolean _tmpIsPhoneUser;
            _tmpIsPhoneUser = _cursor.getInt(_cursorIndexOfIsPhoneUser) != 0;
            _result.setPhoneUser(_tmpIsPhoneUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<Contact>> observeRawContacts(final SupportSQLiteQuery _internalQuery) {
    return RxRoom.createObservable(__db, false, new String[] {"Contacts"}, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_mdMediciMediciDataDtoContactsContact(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, Contact> getContactsFactory(
      final SupportSQLiteQuery _internalQuery) {
    return new DataSource.Factory<Integer, Contact>() {
      @Override
      public LimitOffsetDataSource<Contact> create() {
        return new LimitOffsetDataSource<Contact>(__db, _internalQuery, false, "Contacts") {
          @Override
          protected List<Contact> convertRows(Cursor cursor) {
            final List<Contact> _result = new ArrayList<Contact>(cursor.getCount());
            while(cursor.moveToNext()) {
              _result.add(__entityCursorConverter_mdMediciMediciDataDtoContactsContact((cursor)));
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public void setContact(final Contact contact) {
    __db.beginTransaction();
    try {
      ContactsDao.DefaultImpls.setContact(ContactsDao_Impl.this, contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapping as setContact, applied to the default setContacts.
   */
  @Override
  public void setContacts(final List<Contact> contacts) {
    __db.beginTransaction();
    try {
      ContactsDao.DefaultImpls.setContacts(ContactsDao_Impl.this, contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses getColumnIndex, which returns -1 for an absent column, instead of the throwing variant,
   * so caller-written queries may select only some columns. Absent columns give null for object
   * fields, 0 for unreadMessages and false for isSupport, and the four setters are skipped. For
   * example, with SELECT id, status FROM Contacts only id and status are read from the row.
   */
  private Contact __entityCursorConverter_mdMediciMediciDataDtoContactsContact(
      final Cursor cursor) {
    final int _cursorIndexOfFullName = cursor.getColumnIndex("fullName");
    final int _cursorIndexOfFirstName = cursor.getColumnIndex("firstName");
    final int _cursorIndexOfLastName = cursor.getColumnIndex("lastName");
    final int _cursorIndexOfIsPhoneUser = cursor.getColumnIndex("isPhoneUser");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserUid = cursor.getColumnIndex("userUid");
    final int _cursorIndexOfUnreadMessages = cursor.getColumnIndex("unreadMessages");
    final int _cursorIndexOfPrettyName = cursor.getColumnIndex("prettyName");
    final int _cursorIndexOfPhotoVersion = cursor.getColumnIndex("photoVersion");
    final int _cursorIndexOfRole = cursor.getColumnIndex("role");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfSpecialtyName = cursor.getColumnIndex("specialtyName");
    final int _cursorIndexOfLastActivityDatetime = cursor.getColumnIndex("lastActivityDatetime");
    final int _cursorIndexOfLanguage = cursor.getColumnIndex("language");
    final int _cursorIndexOfAvailable = cursor.getColumnIndex("available");
    final int _cursorIndexOfSupport = cursor.getColumnIndex("isSupport");
    final int _cursorIndexOfInvitePhone = cursor.getColumnIndex("invitePhone");
    final int _cursorIndexOfInviteEmail = cursor.getColumnIndex("inviteEmail");
    final int _cursorIndexOfSharedNetworks = cursor.getColumnIndex("sharedNetworks");
    final Contact _item;
    final String _tmpId;
    // An index of -1 means the query did not select this column, so the field gets its default
    // instead of a cursor read.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpUserUid;
    if (_cursorIndexOfUserUid == -1) {
      _tmpUserUid = null;
    } else {
      _tmpUserUid = cursor.getString(_cursorIndexOfUserUid);
    }
    final int _tmpUnreadMessages;
    // A missing unreadMessages column gives 0, since the constructor takes a primitive int.
    if (_cursorIndexOfUnreadMessages == -1) {
      _tmpUnreadMessages = 0;
    } else {
      _tmpUnreadMessages = cursor.getInt(_cursorIndexOfUnreadMessages);
    }
    final String _tmpPrettyName;
    if (_cursorIndexOfPrettyName == -1) {
      _tmpPrettyName = null;
    } else {
      _tmpPrettyName = cursor.getString(_cursorIndexOfPrettyName);
    }
    final Integer _tmpPhotoVersion;
    if (_cursorIndexOfPhotoVersion == -1) {
      _tmpPhotoVersion = null;
    } else {
      // A column that is present but NULL still gives null, the same as a missing column.
      if (cursor.isNull(_cursorIndexOfPhotoVersion)) {
        _tmpPhotoVersion = null;
      } else {
        _tmpPhotoVersion = cursor.getInt(_cursorIndexOfPhotoVersion);
      }
    }
    final ContactRole _tmpRole;
    if (_cursorIndexOfRole == -1) {
      _tmpRole = null;
    } else {
      _tmpRole = EnumsConverter.toContactRole(cursor.getString(_cursorIndexOfRole));
    }
    final ContactType _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      _tmpType = EnumsConverter.toContactType(cursor.getString(_cursorIndexOfType));
    }
    final ContactStatus _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      _tmpStatus = EnumsConverter.toContactStatus(cursor.getString(_cursorIndexOfStatus));
    }
    final String _tmpSpecialtyName;
    if (_cursorIndexOfSpecialtyName == -1) {
      _tmpSpecialtyName = null;
    } else {
      _tmpSpecialtyName = cursor.getString(_cursorIndexOfSpecialtyName);
    }
    final Instant _tmpLastActivityDatetime;
    if (_cursorIndexOfLastActivityDatetime == -1) {
      _tmpLastActivityDatetime = null;
    } else {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfLastActivityDatetime)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfLastActivityDatetime);
      }
      _tmpLastActivityDatetime = DateConverter.toInstant(_tmp);
    }
    final Language _tmpLanguage;
    if (_cursorIndexOfLanguage == -1) {
      _tmpLanguage = null;
    } else {
      _tmpLanguage = EnumsConverter.toLanguages(cursor.getString(_cursorIndexOfLanguage));
    }
    final Boolean _tmpAvailable;
    if (_cursorIndexOfAvailable == -1) {
      _tmpAvailable = null;
    } else {
      final Integer _tmp_1;
      if (cursor.isNull(_cursorIndexOfAvailable)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfAvailable);
      }
      _tmpAvailable = _tmp_1 == null ? null : _tmp_1 != 0;
    }
    final boolean _tmpSupport;
    // A missing isSupport column gives false; a present one maps 0 to false and any other integer
    // to true.
    if (_cursorIndexOfSupport == -1) {
      _tmpSupport = false;
    } else {
      _tmpSupport = cursor.getInt(_cursorIndexOfSupport) != 0;
    }
    final String _tmpInvitePhone;
    if (_cursorIndexOfInvitePhone == -1) {
      _tmpInvitePhone = null;
    } else {
      _tmpInvitePhone = cursor.getString(_cursorIndexOfInvitePhone);
    }
    final String _tmpInviteEmail;
    if (_cursorIndexOfInviteEmail == -1) {
      _tmpInviteEmail = null;
    } else {
      _tmpInviteEmail = cursor.getString(_cursorIndexOfInviteEmail);
    }
    final SharedNetworks _tmpSharedNetworks;
    if (_cursorIndexOfSharedNetworks == -1) {
      _tmpSharedNetworks = null;
    } else {
      _tmpSharedNetworks = DataConverter.toSharedNetworks(cursor.getString(_cursorIndexOfSharedNetworks));
    }
    _item = new Contact(_tmpId,_tmpUserUid,_tmpUnreadMessages,_tmpPrettyName,_tmpPhotoVersion,_tmpRole,_tmpType,_tmpStatus,_tmpSpecialtyName,_tmpLastActivityDatetime,_tmpLanguage,_tmpAvailable,_tmpSupport,_tmpInvitePhone,_tmpInviteEmail,_tmpSharedNetworks);
    // The setters run only for columns the query selected, so a missing name column keeps whatever
    // value Contact's constructor leaves in place.
    if (_cursorIndexOfFullName != -1) {
      _item.setFullName(cursor.getString(_cursorIndexOfFullName));
    }
    if (_cursorIndexOfFirstName != -1) {
      _item.setFirstName(cursor.getString(_cursorIndexOfFirstName));
    }
    if (_cursorIndexOfLastName != -1) {
      _item.setLastName(cursor.getString(_cursorIndexOfLastName));
    }
    // isPhoneUser is read as an integer, with any nonzero value meaning true.
    if (_cursorIndexOfIsPhoneUser != -1) {
      final boolean _tmpIsPhoneUser;
      _tmpIsPhoneUser = cursor.getInt(_cursorIndexOfIsPhoneUser) != 0;
      _item.setPhoneUser(_tmpIsPhoneUser);
    }
    return _item;
  }
}
