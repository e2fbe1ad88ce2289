/*
 * Stores chat participants in the ChatParticipants SQLite table through Room and turns rows back
 * into ChatParticipant objects. The constructor builds three reusable write statements once: an
 * insert-or-replace adapter, an update adapter keyed on userId plus participantChatId, and a
 * shared statement for the read position. Bulk deletes and the two SELECTs build their SQL on each
 * call. Each write runs in a transaction that commits only after setTransactionSuccessful, and
 * each read closes its cursor and releases its pooled query in a finally block. Enum, price,
 * response-time and list fields go through EnumsConverter, DataConverter and ListConverters as
 * text columns, and booleans are stored as 1 or 0.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import md.medici.medici.data.dto.Language;
import md.medici.medici.data.dto.ResponseTime;
import md.medici.medici.data.dto.chat.ChatParticipant;
import md.medici.medici.data.dto.chat.ChatRole;
import md.medici.medici.data.dto.chat.SmsSubscriptionStatus;
import md.medici.medici.data.dto.payment.Price;

/**
 * Implements ChatParticipantsDao on one RoomDatabase. The insert, update, delete and query methods
 * check assertNotSuspendingTransaction before touching the database, while the last three methods
 * wrap the interface's default bodies in a transaction.
 */
@SuppressWarnings("unchecked")
public final class ChatParticipantsDao_Impl implements ChatParticipantsDao {
  /**
   * The database that every statement here compiles against and whose transactions wrap each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement whose bind method fills the 23 placeholders in column order, so the
   * order of binds must match the column list in createQuery.
   */
  private final EntityInsertionAdapter<ChatParticipant> __insertionAdapterOfChatParticipant;

  /**
   * Reusable update statement matched on userId and participantChatId, used by updateParticipants.
   */
  private final EntityDeletionOrUpdateAdapter<ChatParticipant> __updateAdapterOfChatParticipant;

  /**
   * Shared statement behind updateReadPosition, handed out by acquire and returned by release so
   * one compiled statement serves repeated calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadPosition;

  /**
   * Builds the reusable statements once for each DAO instance, so later calls only bind and
   * execute them.
   */
  public ChatParticipantsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatParticipant = new EntityInsertionAdapter<ChatParticipant>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a primary or unique key is replaced
        // instead of making the insert fail, so insertParticipants also acts as an upsert.
        return "INSERT OR REPLACE INTO `ChatParticipants` (`participantChatId`,`userId`,`firstName`,`lastName`,`prettyName`,`role`,`readPosition`,`nbUnreadMessages`,`isAdmin`,`isActive`,`isInitial`,`isMute`,`isPhoneUser`,`isSupport`,`language`,`pricingModel`,`specialties`,`responseTime`,`canEndConsultation`,`hasPaymentIssue`,`noPaymentInfoAllowed`,`isTriage`,`smsSubscriptionStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatParticipant value) {
        if (value.getParticipantChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParticipantChatId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getPrettyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrettyName());
        }
        // The role is stored as the string the converter returns, and a null result is stored as
        // NULL.
        final String _tmp = EnumsConverter.fromChatRole(value.getRole());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // Both counters are bound as integers with no null branch, unlike the string and Boolean
        // columns.
        stmt.bindLong(7, value.getReadPosition());
        stmt.bindLong(8, value.getNbUnreadMessages());
        // Each non-null flag becomes 1 for true and 0 for false; the read methods treat any
        // non-zero value as true.
        final int _tmp_1 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isInitial() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isMute() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5 = value.isPhoneUser() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6 = value.isSupport() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final String _tmp_7 = EnumsConverter.fromLanguage(value.getLanguage());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        // Price, the specialties list and response time are each flattened into one text column by
        // the converters. The read methods reverse this with toPrice, toStringList and
        // toResponseTime, so both directions must change together if a stored format changes.
        final String _tmp_8 = DataConverter.fromPrice(value.getPricingModel());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        final String _tmp_9 = ListConverters.fromStringList(value.getSpecialties());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
        final String _tmp_10 = DataConverter.fromResponseTime(value.getResponseTime());
        if (_tmp_10 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_10);
        }
        // These three flags are nullable Booleans with three stored states: NULL, 0 and 1. A null
        // canEndConsultation binds NULL at index 19, while Boolean.FALSE binds 0.
        final Integer _tmp_11;
        if (value.getCanEndConsultation() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getCanEndConsultation() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getHasPaymentIssue() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getHasPaymentIssue() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getNoPaymentInfoAllowed() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getNoPaymentInfoAllowed() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_13);
        }
        // isTriage is a plain flag like isAdmin, bound as 1 or 0 at index 22.
        final int _tmp_14 = value.isTriage() ? 1 : 0;
        stmt.bindLong(22, _tmp_14);
        // The SMS subscription status fills the last column, index 23, as converter text or NULL.
        final String _tmp_15 = EnumsConverter.fromSmsSubscriptionStatus(value.getSmsSubscriptionStatus());
        if (_tmp_15 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_15);
        }
      }
    };
    // Reusable update keyed on userId and participantChatId. With UPDATE OR REPLACE, SQLite
    // deletes a row that would clash on a unique constraint instead of aborting the update.
    this.__updateAdapterOfChatParticipant = new EntityDeletionOrUpdateAdapter<ChatParticipant>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes the two key columns, and the WHERE clause adds two more
        // placeholders, giving 25 in total.
        return "UPDATE OR REPLACE `ChatParticipants` SET `participantChatId` = ?,`userId` = ?,`firstName` = ?,`lastName` = ?,`prettyName` = ?,`role` = ?,`readPosition` = ?,`nbUnreadMessages` = ?,`isAdmin` = ?,`isActive` = ?,`isInitial` = ?,`isMute` = ?,`isPhoneUser` = ?,`isSupport` = ?,`language` = ?,`pricingModel` = ?,`specialties` = ?,`responseTime` = ?,`canEndConsultation` = ?,`hasPaymentIssue` = ?,`noPaymentInfoAllowed` = ?,`isTriage` = ?,`smsSubscriptionStatus` = ? WHERE `userId` = ? AND `participantChatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatParticipant value) {
        if (value.getParticipantChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParticipantChatId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getPrettyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrettyName());
        }
        final String _tmp = EnumsConverter.fromChatRole(value.getRole());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getReadPosition());
        stmt.bindLong(8, value.getNbUnreadMessages());
        final int _tmp_1 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isInitial() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isMute() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5 = value.isPhoneUser() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6 = value.isSupport() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final String _tmp_7 = EnumsConverter.fromLanguage(value.getLanguage());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        final String _tmp_8 = DataConverter.fromPrice(value.getPricingModel());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        final String _tmp_9 = ListConverters.fromStringList(value.getSpecialties());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
        final String _tmp_10 = DataConverter.fromResponseTime(value.getResponseTime());
        if (_tmp_10 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getCanEndConsultation() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getCanEndConsultation() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getHasPaymentIssue() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getHasPaymentIssue() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getNoPaymentInfoAllowed() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getNoPaymentInfoAllowed() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_13);
        }
        final int _tmp_14 = value.isTriage() ? 1 : 0;
        stmt.bindLong(22, _tmp_14);
        final String _tmp_15 = EnumsConverter.fromSmsSubscriptionStatus(value.getSmsSubscriptionStatus());
        if (_tmp_15 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_15);
        }
        // The WHERE placeholders come in the order userId then participantChatId, the reverse of
        // the SET list, to follow the WHERE clause text. Indexes 24 and 25 must stay in this
        // order.
        if (value.getUserId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserId());
        }
        if (value.getParticipantChatId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getParticipantChatId());
        }
      }
    };
    this.__preparedStmtOfUpdateReadPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are, in order, readPosition, nbUnreadMessages, participantChatId and
        // userId.
        final String _query = "UPDATE ChatParticipants SET readPosition=?, nbUnreadMessages=? WHERE participantChatId=? AND userId=?";
        return _query;
      }
    };
    // These statements are created but never kept or used
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatParticipants WHERE participantChatId=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatParticipants";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any single insert throws, endTransaction runs
   * without the success mark and the whole batch rolls back. An empty list commits an empty
   * transaction.
   */
  @Override
  public void insertParticipants(final List<ChatParticipant> participants) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its shared insert statement once for each list element, in
      // list order.
      __insertionAdapterOfChatParticipant.insert(participants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each participant in the list in one transaction, so a failure part way through leaves
   * none of the updates applied.
   */
  @Override
  public void updateParticipants(final List<ChatParticipant> participants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per participant. The count of changed rows
      // it returns is ignored here, so a participant with no matching row is skipped without any
      // error.
      __updateAdapterOfChatParticipant.handleMultiple(participants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes userId before chatId, but the SQL needs chatId at placeholder 3 and userId at 4. For
   * example, updateReadPosition("u1", "c9", 40, 2) runs SET readPosition=40, nbUnreadMessages=2
   * WHERE participantChatId='c9' AND userId='u1'.
   */
  @Override
  public void updateReadPosition(final String userId, final String chatId, final int readPosition,
      final int nbUnreadMessages) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. release sits in the
    // finally block after endTransaction, so the shared statement is handed back even when the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, readPosition);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, nbUnreadMessages);
    _argIndex = 3;
    // A null id binds NULL, and since "= NULL" is never true in SQL, no row is updated.
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 4;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the update count is discarded and the transaction
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadPosition.release(_stmt);
    }
  }

  /**
   * Builds the IN list with one placeholder per id, so the SQL is compiled afresh on each call
   * instead of being shared. With three ids the text becomes "DELETE FROM ChatParticipants WHERE
   * participantChatId IN (?,?,?)", and the ids bind to 1, 2 and 3 in list order.
   */
  @Override
  public void deleteByChatIds(final List<String> chatIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ChatParticipants WHERE participantChatId IN (");
    // chatIds must not be null, since size() is called on it. An empty list yields "IN ()", which
    // SQLite accepts and which deletes nothing.
    final int _inputSize = chatIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : chatIds) {
      // A null entry binds NULL, which can never make the IN test true, so it deletes nothing by
      // itself.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // The index advances for null entries too, so each id stays at the placeholder that matches
      // its list position.
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a new list holding every participant row for one user, across all chats. An unknown
   * user gives an empty list, not null.
   */
  @Override
  public List<ChatParticipant> getParticipantsByUserId(final String userId) {
    final String _sql = "SELECT `ChatParticipants`.`participantChatId` AS `participantChatId`, `ChatParticipants`.`userId` AS `userId`, `ChatParticipants`.`firstName` AS `firstName`, `ChatParticipants`.`lastName` AS `lastName`, `ChatParticipants`.`prettyName` AS `prettyName`, `ChatParticipants`.`role` AS `role`, `ChatParticipants`.`readPosition` AS `readPosition`, `ChatParticipants`.`nbUnreadMessages` AS `nbUnreadMessages`, `ChatParticipants`.`isAdmin` AS `isAdmin`, `ChatParticipants`.`isActive` AS `isActive`, `ChatParticipants`.`isInitial` AS `isInitial`, `ChatParticipants`.`isMute` AS `isMute`, `ChatParticipants`.`isPhoneUser` AS `isPhoneUser`, `ChatParticipants`.`isSupport` AS `isSupport`, `ChatParticipants`.`language` AS `language`, `ChatParticipants`.`pricingModel` AS `pricingModel`, `ChatParticipants`.`specialties` AS `specialties`, `ChatParticipants`.`responseTime` AS `responseTime`, `ChatParticipants`.`canEndConsultation` AS `canEndConsultation`, `ChatParticipants`.`hasPaymentIssue` AS `hasPaymentIssue`, `ChatParticipants`.`noPaymentInfoAllowed` AS `noPaymentInfoAllowed`, `ChatParticipants`.`isTriage` AS `isTriage`, `ChatParticipants`.`smsSubscriptionStatus` AS `smsSubscriptionStatus` FROM ChatParticipants WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and "userId=NULL" matches no row, so the result is empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false, DBUtil.query returns the live cursor without copying it into memory.
    // The null argument means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by their alias names and the lookup throws if one is missing, so the
      // SELECT aliases and these strings must stay identical.
      final int _cursorIndexOfParticipantChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantChatId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPrettyName = CursorUtil.getColumnIndexOrThrow(_cursor, "prettyName");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "readPosition");
      final int _cursorIndexOfNbUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "nbUnreadMessages");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "isInitial");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfIsPhoneUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUser");
      final int _cursorIndexOfIsSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupport");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfPricingModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingModel");
      final int _cursorIndexOfSpecialties = CursorUtil.getColumnIndexOrThrow(_cursor, "specialties");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      final int _cursorIndexOfCanEndConsultation = CursorUtil.getColumnIndexOrThrow(_cursor, "canEndConsultation");
      final int _cursorIndexOfHasPaymentIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPaymentIssue");
      final int _cursorIndexOfNoPaymentInfoAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "noPaymentInfoAllowed");
      final int _cursorIndexOfIsTriage = CursorUtil.getColumnIndexOrThrow(_cursor, "isTriage");
      final int _cursorIndexOfSmsSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smsSubscriptionStatus");
      // The list is sized to the row count up front, so it does not need to grow while rows are
      // added.
      final List<ChatParticipant> _result = new ArrayList<ChatParticipant>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatParticipant _item;
        // Each column is read into a local and converted before the constructor call. The
        // constructor takes the 23 values in table-column order, so a new column must be added
        // here, in both read methods and in both bind methods.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfParticipantChatId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLastName);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrettyName);
        final ChatRole _tmp_5;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfRole);
        _tmp_5 = EnumsConverter.toChatRole(_tmp_6);
        final long _tmp_7;
        // Both counters are read with getLong and passed to the constructor as longs.
        _tmp_7 = _cursor.getLong(_cursorIndexOfReadPosition);
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfNbUnreadMessages);
        final boolean _tmp_9;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsAdmin);
        // Any non-zero stored value reads as true, so for example 2 in isAdmin yields true.
        _tmp_9 = _tmp_10 != 0;
        final boolean _tmp_11;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmp_11 = _tmp_12 != 0;
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInitial);
        _tmp_13 = _tmp_14 != 0;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmp_15 = _tmp_16 != 0;
        final boolean _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsPhoneUser);
        _tmp_17 = _tmp_18 != 0;
        final boolean _tmp_19;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsSupport);
        _tmp_19 = _tmp_20 != 0;
        final Language _tmp_21;
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfLanguage);
        // Text columns go through the same converters used by the binds above, in the reverse
        // direction.
        _tmp_21 = EnumsConverter.toLanguages(_tmp_22);
        final Price _tmp_23;
        final String _tmp_24;
        _tmp_24 = _cursor.getString(_cursorIndexOfPricingModel);
        _tmp_23 = DataConverter.toPrice(_tmp_24);
        final List<String> _tmp_25;
        final String _tmp_26;
        _tmp_26 = _cursor.getString(_cursorIndexOfSpecialties);
        _tmp_25 = ListConverters.toStringList(_tmp_26);
        final ResponseTime _tmp_27;
        final String _tmp_28;
        _tmp_28 = _cursor.getString(_cursorIndexOfResponseTime);
        _tmp_27 = DataConverter.toResponseTime(_tmp_28);
        final Boolean _tmp_29;
        final Integer _tmp_30;
        // isNull is checked before getInt so that a stored NULL comes back as a null Boolean,
        // keeping it distinct from a stored 0, which becomes false.
        if (_cursor.isNull(_cursorIndexOfCanEndConsultation)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfCanEndConsultation);
        }
        if (_tmp_30 == null) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _tmp_30 != 0;
        }
        final Boolean _tmp_31;
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfHasPaymentIssue)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfHasPaymentIssue);
        }
        if (_tmp_32 == null) {
          _tmp_31 = null;
        } else {
          _tmp_31 = _tmp_32 != 0;
        }
        final Boolean _tmp_33;
        final Integer _tmp_34;
        if (_cursor.isNull(_cursorIndexOfNoPaymentInfoAllowed)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getInt(_cursorIndexOfNoPaymentInfoAllowed);
        }
        if (_tmp_34 == null) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _tmp_34 != 0;
        }
        final boolean _tmp_35;
        final int _tmp_36;
        _tmp_36 = _cursor.getInt(_cursorIndexOfIsTriage);
        _tmp_35 = _tmp_36 != 0;
        final SmsSubscriptionStatus _tmp_37;
        final String _tmp_38;
        _tmp_38 = _cursor.getString(_cursorIndexOfSmsSubscriptionStatus);
        _tmp_37 = EnumsConverter.toSmsSubscriptionStatus(_tmp_38);
        _item = new ChatParticipant(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_7,_tmp_8,_tmp_9,_tmp_11,_tmp_13,_tmp_15,_tmp_17,_tmp_19,_tmp_21,_tmp_23,_tmp_25,_tmp_27,_tmp_29,_tmp_31,_tmp_33,_tmp_35,_tmp_37);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to Room's pool; after release this
      // query object must not be bound or run again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one participant by both ids and returns null when no row matches. Binding goes chatId
   * then userId to follow the WHERE clause, even though the parameters arrive as userId, chatId.
   */
  @Override
  public ChatParticipant getParticipant(final String userId, final String chatId) {
    final String _sql = "SELECT `ChatParticipants`.`participantChatId` AS `participantChatId`, `ChatParticipants`.`userId` AS `userId`, `ChatParticipants`.`firstName` AS `firstName`, `ChatParticipants`.`lastName` AS `lastName`, `ChatParticipants`.`prettyName` AS `prettyName`, `ChatParticipants`.`role` AS `role`, `ChatParticipants`.`readPosition` AS `readPosition`, `ChatParticipants`.`nbUnreadMessages` AS `nbUnreadMessages`, `ChatParticipants`.`isAdmin` AS `isAdmin`, `ChatParticipants`.`isActive` AS `isActive`, `ChatParticipants`.`isInitial` AS `isInitial`, `ChatParticipants`.`isMute` AS `isMute`, `ChatParticipants`.`isPhoneUser` AS `isPhoneUser`, `ChatParticipants`.`isSupport` AS `isSupport`, `ChatParticipants`.`language` AS `language`, `ChatParticipants`.`pricingModel` AS `pricingModel`, `ChatParticipants`.`specialties` AS `specialties`, `ChatParticipants`.`responseTime` AS `responseTime`, `ChatParticipants`.`canEndConsultation` AS `canEndConsultation`, `ChatParticipants`.`hasPaymentIssue` AS `hasPaymentIssue`, `ChatParticipants`.`noPaymentInfoAllowed` AS `noPaymentInfoAllowed`, `ChatParticipants`.`isTriage` AS `isTriage`, `ChatParticipants`.`smsSubscriptionStatus` AS `smsSubscriptionStatus` FROM ChatParticipants WHERE participantChatId=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantChatId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPrettyName = CursorUtil.getColumnIndexOrThrow(_cursor, "prettyName");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfReadPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "readPosition");
      final int _cursorIndexOfNbUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "nbUnreadMessages");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "isInitial");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfIsPhoneUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUser");
      final int _cursorIndexOfIsSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupport");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfPricingModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingModel");
      final int _cursorIndexOfSpecialties = CursorUtil.getColumnIndexOrThrow(_cursor, "specialties");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTime");
      final int _cursorIndexOfCanEndConsultation = CursorUtil.getColumnIndexOrThrow(_cursor, "canEndConsultation");
      final int _cursorIndexOfHasPaymentIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPaymentIssue");
      final int _cursorIndexOfNoPaymentInfoAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "noPaymentInfoAllowed");
      final int _cursorIndexOfIsTriage = CursorUtil.getColumnIndexOrThrow(_cursor, "isTriage");
      final int _cursorIndexOfSmsSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smsSubscriptionStatus");
      final ChatParticipant _result;
      // Only the first row is mapped and any further rows are ignored. An empty cursor takes the
      // else branch and produces null.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfParticipantChatId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLastName);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrettyName);
        final ChatRole _tmp_5;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfRole);
        _tmp_5 = EnumsConverter.toChatRole(_tmp_6);
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfReadPosition);
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfNbUnreadMessages);
        final boolean _tmp_9;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmp_9 = _tmp_10 != 0;
        final boolean _tmp_11;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmp_11 = _tmp_12 != 0;
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInitial);
        _tmp_13 = _tmp_14 != 0;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmp_15 = _tmp_16 != 0;
        final boolean _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsPhoneUser);
        _tmp_17 = _tmp_18 != 0;
        final boolean _tmp_19;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsSupport);
        _tmp_19 = _tmp_20 != 0;
        final Language _tmp_21;
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfLanguage);
        _tmp_21 = EnumsConverter.toLanguages(_tmp_22);
        final Price _tmp_23;
        final String _tmp_24;
        _tmp_24 = _cursor.getString(_cursorIndexOfPricingModel);
        _tmp_23 = DataConverter.toPrice(_tmp_24);
        final List<String> _tmp_25;
        final String _tmp_26;
        _tmp_26 = _cursor.getString(_cursorIndexOfSpecialties);
        _tmp_25 = ListConverters.toStringList(_tmp_26);
        final ResponseTime _tmp_27;
        final String _tmp_28;
        _tmp_28 = _cursor.getString(_cursorIndexOfResponseTime);
        _tmp_27 = DataConverter.toResponseTime(_tmp_28);
        final Boolean _tmp_29;
        final Integer _tmp_30;
        if (_cursor.isNull(_cursorIndexOfCanEndConsultation)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfCanEndConsultation);
        }
        if (_tmp_30 == null) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _tmp_30 != 0;
        }
        final Boolean _tmp_31;
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfHasPaymentIssue)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfHasPaymentIssue);
        }
        if (_tmp_32 == null) {
          _tmp_31 = null;
        } else {
          _tmp_31 = _tmp_32 != 0;
        }
        final Boolean _tmp_33;
        final Integer _tmp_34;
        if (_cursor.isNull(_cursorIndexOfNoPaymentInfoAllowed)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getInt(_cursorIndexOfNoPaymentInfoAllowed);
        }
        if (_tmp_34 == null) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _tmp_34 != 0;
        }
        final boolean _tmp_35;
        final int _tmp_36;
        _tmp_36 = _cursor.getInt(_cursorIndexOfIsTriage);
        _tmp_35 = _tmp_36 != 0;
        final SmsSubscriptionStatus _tmp_37;
        final String _tmp_38;
        _tmp_38 = _cursor.getString(_cursorIndexOfSmsSubscriptionStatus);
        _tmp_37 = EnumsConverter.toSmsSubscriptionStatus(_tmp_38);
        _result = new ChatParticipant(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_7,_tmp_8,_tmp_9,_tmp_11,_tmp_13,_tmp_15,_tmp_17,_tmp_19,_tmp_21,_tmp_23,_tmp_25,_tmp_27,_tmp_29,_tmp_31,_tmp_33,_tmp_35,_tmp_37);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the interface's default updatePrice body inside one transaction, so any reads and writes
   * it makes through this DAO commit together or, if it throws, roll back together.
   */
  @Override
  public void updatePrice(final String userId, final Price price) {
    __db.beginTransaction();
    try {
      ChatParticipantsDao.DefaultImpls.updatePrice(this, userId, price);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default updatePaymentIssue body in one transaction, so any changes it makes for the
   * given chats commit or roll back as a unit.
   */
  @Override
  public void updatePaymentIssue(final String userId, final List<String> chatIds, final boolean hasPaymentIssue) {
    __db.beginTransaction();
    try {
      ChatParticipantsDao.DefaultImpls.updatePaymentIssue(this, userId, chatIds, hasPaymentIssue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default updateResponseTime body in one transaction, in the same way as updatePrice.
   */
  @Override
  public void updateResponseTime(final String userId, final ResponseTime responseTime) {
    __db.beginTransaction();
    try {
      ChatParticipantsDao.DefaultImpls.updateResponseTime(this, userId, responseTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
