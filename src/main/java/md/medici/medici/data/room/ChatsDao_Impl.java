/*
 * Stores chat rows in the Chats table and reads them back as Chat objects, each carrying its
 * participant list from the ChatParticipants table. Writes use a reused insert statement or a
 * shared delete statement, each inside a transaction. Every read runs in one transaction and in
 * two passes: the first pass over the chat cursor collects distinct chat ids into a map of empty
 * lists, loadParticipants fills those lists with one IN query, and the second pass builds each
 * Chat with the list for its id. The observable lookup reruns that same read whenever either table
 * changes.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import md.medici.medici.data.dto.Language;
import md.medici.medici.data.dto.ResponseTime;
import md.medici.medici.data.dto.chat.Chat;
import md.medici.medici.data.dto.chat.ChatParticipant;
import md.medici.medici.data.dto.chat.ChatRole;
import md.medici.medici.data.dto.chat.ChatType;
import md.medici.medici.data.dto.chat.SmsSubscriptionStatus;
import md.medici.medici.data.dto.payment.Price;

/**
 * Holds the database handle and the prepared write statements; the database field is
 * package-visible so FirstStringCallable can query through it.
 */
public final class ChatsDao_Impl implements ChatDao {
  final RoomDatabase database;

  /**
   * One compiled INSERT reused by both insert methods; it binds the seven ChatEntity fields in the
   * column order of its query.
   */
  private final EntityInsertionAdapter<ChatEntity> insertionAdapter;

  /**
   * One compiled DELETE shared across calls; each use must acquire it, bind the id, and release it
   * afterwards.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  public ChatsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChatEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is replaced rather than rejected,
        // so re-inserting a known chat updates it.
        return "INSERT OR REPLACE INTO `Chats` (`chatId`,`region`,`server`,`name`,`latestDate`,`type`,`scheduledMessageUid`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        // Null fields are bound as NULL explicitly because bindString does not take a null value;
        // the same pattern repeats for every column.
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegion());
        }
        if (value.getServer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServer());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // The date is stored as the Long that DateConverter produces; a null conversion result is
        // stored as NULL.
        final Long _tmp = DateConverter.fromInstant(value.getLatestDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // The chat type is stored as text produced by EnumsConverter, and read back through
        // EnumsConverter.toChatType.
        final String _tmp_1 = EnumsConverter.fromChatType(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getScheduledMessageUid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScheduledMessageUid());
        }
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Chats WHERE chatId=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Chats";
        return _query;
      }
    };
  }

  @Override
  public void insertChatEntity(final ChatEntity chatEntity) {
    // Rejects calls made inside a suspending transaction before opening a plain one.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The transaction commits only if setTransactionSuccessful is reached; if insert throws,
      // endTransaction in the finally block rolls the write back.
      insertionAdapter.insert(chatEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertChatEntities(final List<ChatEntity> chats) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All rows are written in one transaction, so either every chat in the list is stored or
      // none is; an empty list commits nothing.
      insertionAdapter.insert(chats);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteChat(final String chatId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    // A null id binds NULL, and chatId=NULL matches no row in SQL, so the delete then removes
    // nothing.
    if (chatId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, chatId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released after the transaction ends, even when the delete throws, so the
      // shared statement is always returned.
      deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Reads at most one chat by id together with its participants; nothing touches the database
   * until the Maybe is subscribed.
   */
  @Override
  public Maybe<Chat> findChatById(final String chatId) {
    final String _sql = "SELECT `chatId`, `region`, `server`, `name`, `latestDate`, `type`, `scheduledMessageUid` FROM Chats WHERE chatId=?";
    // The query is bound once here and reused by every subscription; it is returned to its pool
    // only in finalize, when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (chatId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatId);
    }
    // Maybe.fromCallable completes without a value when the callable returns null, so a missing
    // chat yields an empty Maybe rather than an error.
    return Maybe.fromCallable(new Callable<Chat>() {
      @Override
      public Chat call() throws Exception {
        final Chat _tmpResult;
        // Chats and participants come from two separate queries; the transaction keeps both reads
        // on one consistent view of the database.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfScheduledMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledMessageUid");
            // Maps each chat id to the list loadParticipants will fill; the same list objects are
            // later handed to the Chat constructor.
            final ArrayMap<String, ArrayList<ChatParticipant>> userParticipant = new ArrayMap<String, ArrayList<ChatParticipant>>();
            // First pass: only collects ids, creating one empty list per distinct id so duplicate
            // rows share a single list.
            while(_cursor.moveToNext()) {
              final String _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
              ArrayList<ChatParticipant> _tmp_1 = userParticipant.get(_tmpChatId);
              if (_tmp_1 == null) {
                _tmp_1 = new ArrayList<ChatParticipant>();
                userParticipant.put(_tmpChatId, _tmp_1);
              }
            }
            // Rewinds before the id map is handed on, so any later moveToNext or moveToFirst
            // starts again from the first row.
            _cursor.moveToPosition(-1);
            // Must run before any Chat is built, because Chat receives the list by reference as it
            // stands after this call.
            loadParticipants(userParticipant);
            // Only the first row becomes the result; a missing row sets the result to null.
            if (_cursor.moveToFirst()) {
              final String _tmpChatId_1 = _cursor.getString(_cursorIndexOfChatId);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              final String _tmpServer;
              _tmpServer = _cursor.getString(_cursorIndexOfServer);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final Instant _tmpLatestDate;
              final Long _tmp_3;
              // Checking isNull first keeps a NULL date as null instead of reading it as a number.
              if (_cursor.isNull(_cursorIndexOfLatestDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfLatestDate);
              }
              _tmpLatestDate = DateConverter.toInstant(_tmp_3);
              final ChatType _tmpType;
              _tmpType = EnumsConverter.toChatType(_cursor.getString(_cursorIndexOfType));
              final String _tmpScheduledMessageUid;
              _tmpScheduledMessageUid = _cursor.getString(_cursorIndexOfScheduledMessageUid);
              // Falls back to an empty list so Chat is never built with a null participant list.
              ArrayList<ChatParticipant> _tmpParticipants = userParticipant.get(_cursor.getString(_cursorIndexOfChatId));
              if (_tmpParticipants == null) {
                _tmpParticipants = new ArrayList<ChatParticipant>();
              }
              _tmpResult = new Chat(_tmpChatId_1,_tmpRegion,_tmpServer,_tmpName,_tmpLatestDate,_tmpParticipants,_tmpType,_tmpScheduledMessageUid);
            } else {
              _tmpResult = null;
            }
            // Marked successful inside the cursor block; the commit itself happens in
            // endTransaction after the cursor is closed.
            database.setTransactionSuccessful();
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
        return _tmpResult;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same read as findChatById, but emitted again each time the callable reruns.
   */
  @Override
  public Observable<Chat> observeChatById(final String chatId) {
    final String _sql = "SELECT `chatId`, `region`, `server`, `name`, `latestDate`, `type`, `scheduledMessageUid` FROM Chats WHERE chatId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (chatId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatId);
    }
    // Listing both tables makes the callable rerun when either a chat row or a participant row
    // changes, so participant edits also re-emit the chat.
    return RxRoom.createObservable(database, true, new String[] {"ChatParticipants",
        "Chats"}, new Callable<Chat>() {
      @Override
      public Chat call() throws Exception {
        final Chat _tmpResult;
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfScheduledMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledMessageUid");
            final ArrayMap<String, ArrayList<ChatParticipant>> userParticipant = new ArrayMap<String, ArrayList<ChatParticipant>>();
            while(_cursor.moveToNext()) {
              final String _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
              ArrayList<ChatParticipant> _tmp_1 = userParticipant.get(_tmpChatId);
              if (_tmp_1 == null) {
                _tmp_1 = new ArrayList<ChatParticipant>();
                userParticipant.put(_tmpChatId, _tmp_1);
              }
            }
            _cursor.moveToPosition(-1);
            loadParticipants(userParticipant);
            if (_cursor.moveToFirst()) {
              final String _tmpChatId_1 = _cursor.getString(_cursorIndexOfChatId);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              final String _tmpServer;
              _tmpServer = _cursor.getString(_cursorIndexOfServer);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final Instant _tmpLatestDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLatestDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfLatestDate);
              }
              _tmpLatestDate = DateConverter.toInstant(_tmp_3);
              final ChatType _tmpType;
              _tmpType = EnumsConverter.toChatType(_cursor.getString(_cursorIndexOfType));
              final String _tmpScheduledMessageUid;
              _tmpScheduledMessageUid = _cursor.getString(_cursorIndexOfScheduledMessageUid);
              ArrayList<ChatParticipant> _tmpParticipants = userParticipant.get(_cursor.getString(_cursorIndexOfChatId));
              if (_tmpParticipants == null) {
                _tmpParticipants = new ArrayList<ChatParticipant>();
              }
              _tmpResult = new Chat(_tmpChatId_1,_tmpRegion,_tmpServer,_tmpName,_tmpLatestDate,_tmpParticipants,_tmpType,_tmpScheduledMessageUid);
            } else {
              _tmpResult = null;
            }
            database.setTransactionSuccessful();
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
        return _tmpResult;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every chat the user takes part in, found by joining Chats to ChatParticipants on the
   * chat id.
   */
  @Override
  public Maybe<List<Chat>> findChatsByUserId(final String userId) {
    // Each joined row gives one Chat; if the user had two participant rows in one chat, that chat
    // would appear twice, both copies sharing one loaded participant list.
    final String _sql = "SELECT `c`.`chatId`, `c`.`region`, `c`.`server`, `c`.`name`, `c`.`latestDate`, `c`.`type`, `c`.`scheduledMessageUid` FROM Chats c INNER JOIN ChatParticipants cp ON c.chatId = cp.participantChatId WHERE cp.userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      // A null user id binds NULL, which matches no participant row, so the result is an empty
      // list.
      _statement.bindString(1, userId);
    }
    return Maybe.fromCallable(new Callable<List<Chat>>() {
      @Override
      public List<Chat> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfScheduledMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledMessageUid");
            final ArrayMap<String, ArrayList<ChatParticipant>> userParticipant = new ArrayMap<String, ArrayList<ChatParticipant>>();
            while(_cursor.moveToNext()) {
              final String _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
              ArrayList<ChatParticipant> _tmp_1 = userParticipant.get(_tmpChatId);
              if (_tmp_1 == null) {
                _tmp_1 = new ArrayList<ChatParticipant>();
                userParticipant.put(_tmpChatId, _tmp_1);
              }
            }
            _cursor.moveToPosition(-1);
            loadParticipants(userParticipant);
            // Sized to the row count, which is exact because every row adds one Chat.
            final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Chat _item;
              final String _tmpChatId_1;
              _tmpChatId_1 = _cursor.getString(_cursorIndexOfChatId);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              final String _tmpServer;
              _tmpServer = _cursor.getString(_cursorIndexOfServer);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final Instant _tmpLatestDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLatestDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfLatestDate);
              }
              _tmpLatestDate = DateConverter.toInstant(_tmp_3);
              final ChatType _tmpType;
              _tmpType = EnumsConverter.toChatType(_cursor.getString(_cursorIndexOfType));
              final String _tmpScheduledMessageUid;
              _tmpScheduledMessageUid = _cursor.getString(_cursorIndexOfScheduledMessageUid);
              // Chats with the same id get the very same ArrayList instance from the map.
              ArrayList<ChatParticipant> _tmpParticipants = userParticipant.get(_cursor.getString(_cursorIndexOfChatId));
              if (_tmpParticipants == null) {
                _tmpParticipants = new ArrayList<ChatParticipant>();
              }
              _item = new Chat(_tmpChatId_1,_tmpRegion,_tmpServer,_tmpName,_tmpLatestDate,_tmpParticipants,_tmpType,_tmpScheduledMessageUid);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            // Returning inside the try still runs both finally blocks: the cursor closes first,
            // then the transaction ends and commits.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills, in place, the list stored under each chat id key with the ChatParticipant rows whose
   * participantChatId equals that key; the map's keys and list objects are not replaced, only
   * appended to.
   */
  private void loadParticipants(final ArrayMap<String, ArrayList<ChatParticipant>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // An empty key set would produce an empty IN list, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (_map.size() > 999) {
      // Example: 2500 keys give three recursive calls with 999, 999 and 502 keys; the counter
      // resets after each full batch and the last call handles the remainder.
      ArrayMap<String, ArrayList<ChatParticipant>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChatParticipant>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as the outer map, so rows added by the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadParticipants(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ChatParticipant>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadParticipants(_tmpInnerMap);
      }
      return;
    }
    // Builds "... IN (?,?,...)" with one placeholder per key, so 3 keys give three placeholders
    // and three bound arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `participantChatId`,`userId`,`firstName`,`lastName`,`prettyName`,`role`,`readPosition`,`nbUnreadMessages`,`isAdmin`,`isActive`,`isInitial`,`isMute`,`isPhoneUser`,`isSupport`,`language`,`pricingModel`,`specialties`,`responseTime`,`canEndConsultation`,`hasPaymentIssue`,`noPaymentInfoAllowed`,`isTriage`,`smsSubscriptionStatus` FROM `ChatParticipants` WHERE `participantChatId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order; results are matched back by key value, not by position, so
    // that order does not matter.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No transaction is opened here; callers run this inside the transaction they already hold.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "participantChatId");
      // If the key column is absent from the result, no row can be matched to a list, so the
      // method returns with every list still empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParticipantChatId = CursorUtil.getColumnIndex(_cursor, "participantChatId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
      final int _cursorIndexOfPrettyName = CursorUtil.getColumnIndex(_cursor, "prettyName");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
      final int _cursorIndexOfReadPosition = CursorUtil.getColumnIndex(_cursor, "readPosition");
      final int _cursorIndexOfNbUnreadMessages = CursorUtil.getColumnIndex(_cursor, "nbUnreadMessages");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndex(_cursor, "isAdmin");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndex(_cursor, "isActive");
      final int _cursorIndexOfIsInitial = CursorUtil.getColumnIndex(_cursor, "isInitial");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndex(_cursor, "isMute");
      final int _cursorIndexOfIsPhoneUser = CursorUtil.getColumnIndex(_cursor, "isPhoneUser");
      final int _cursorIndexOfIsSupport = CursorUtil.getColumnIndex(_cursor, "isSupport");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfPricingModel = CursorUtil.getColumnIndex(_cursor, "pricingModel");
      final int _cursorIndexOfSpecialties = CursorUtil.getColumnIndex(_cursor, "specialties");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndex(_cursor, "responseTime");
      final int _cursorIndexOfCanEndConsultation = CursorUtil.getColumnIndex(_cursor, "canEndConsultation");
      final int _cursorIndexOfHasPaymentIssue = CursorUtil.getColumnIndex(_cursor, "hasPaymentIssue");
      final int _cursorIndexOfNoPaymentInfoAllowed = CursorUtil.getColumnIndex(_cursor, "noPaymentInfoAllowed");
      final int _cursorIndexOfIsTriage = CursorUtil.getColumnIndex(_cursor, "isTriage");
      final int _cursorIndexOfSmsSubscriptionStatus = CursorUtil.getColumnIndex(_cursor, "smsSubscriptionStatus");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose chat id is not a key in the map are skipped.
        ArrayList<ChatParticipant> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ChatParticipant _item_1;
          final String _tmpParticipantChatId;
          if (_cursorIndexOfParticipantChatId == -1) {
            _tmpParticipantChatId = null;
          } else {
            _tmpParticipantChatId = _cursor.getString(_cursorIndexOfParticipantChatId);
          }
          final String _tmpUserId;
          if (_cursorIndexOfUserId == -1) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpFirstName;
          if (_cursorIndexOfFirstName == -1) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursorIndexOfLastName == -1) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpPrettyName;
          if (_cursorIndexOfPrettyName == -1) {
            _tmpPrettyName = null;
          } else {
            _tmpPrettyName = _cursor.getString(_cursorIndexOfPrettyName);
          }
          final ChatRole _tmpRole;
          if (_cursorIndexOfRole == -1) {
            _tmpRole = null;
          } else {
            _tmpRole = EnumsConverter.toChatRole(_cursor.getString(_cursorIndexOfRole));
          }
          // A missing numeric column reads as 0 and a missing boolean column as false, while
          // missing object columns read as null.
          final long _tmpReadPosition;
          if (_cursorIndexOfReadPosition == -1) {
            _tmpReadPosition = 0;
          } else {
            _tmpReadPosition = _cursor.getLong(_cursorIndexOfReadPosition);
          }
          final long _tmpNbUnreadMessages;
          if (_cursorIndexOfNbUnreadMessages == -1) {
            _tmpNbUnreadMessages = 0;
          } else {
            _tmpNbUnreadMessages = _cursor.getLong(_cursorIndexOfNbUnreadMessages);
          }
          final boolean _tmpIsAdmin;
          // Booleans are stored as integers; any nonzero value reads as true.
          _tmpIsAdmin = _cursorIndexOfIsAdmin != -1 && _cursor.getInt(_cursorIndexOfIsAdmin) != 0;
          final boolean _tmpIsActive;
          _tmpIsActive = _cursorIndexOfIsActive != -1 && _cursor.getInt(_cursorIndexOfIsActive) != 0;
          final boolean _tmpIsInitial;
          _tmpIsInitial = _cursorIndexOfIsInitial != -1 && _cursor.getInt(_cursorIndexOfIsInitial) != 0;
          final boolean _tmpIsMute;
          _tmpIsMute = _cursorIndexOfIsMute != -1 && _cursor.getInt(_cursorIndexOfIsMute) != 0;
          final boolean _tmpIsPhoneUser;
          _tmpIsPhoneUser = _cursorIndexOfIsPhoneUser != -1 && _cursor.getInt(_cursorIndexOfIsPhoneUser) != 0;
          final boolean _tmpIsSupport;
          _tmpIsSupport = _cursorIndexOfIsSupport != -1 && _cursor.getInt(_cursorIndexOfIsSupport) != 0;
          final Language _tmpLanguage;
          if (_cursorIndexOfLanguage == -1) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = EnumsConverter.toLanguages(_cursor.getString(_cursorIndexOfLanguage));
          }
          final Price _tmpPricingModel;
          if (_cursorIndexOfPricingModel == -1) {
            _tmpPricingModel = null;
          } else {
            // Price, specialties and response time are stored as text and rebuilt by the
            // converters; a missing column leaves the field null without calling them.
            _tmpPricingModel = DataConverter.toPrice(_cursor.getString(_cursorIndexOfPricingModel));
          }
          final List<String> _tmpSpecialties;
          if (_cursorIndexOfSpecialties == -1) {
            _tmpSpecialties = null;
          } else {
            _tmpSpecialties = ListConverters.toStringList(_cursor.getString(_cursorIndexOfSpecialties));
          }
          final ResponseTime _tmpResponseTime;
          if (_cursorIndexOfResponseTime == -1) {
            _tmpResponseTime = null;
          } else {
            _tmpResponseTime = DataConverter.toResponseTime(_cursor.getString(_cursorIndexOfResponseTime));
          }
          final Boolean _tmpCanEndConsultation;
          // This flag keeps three states: a missing column or NULL gives null, 0 gives false, and
          // any other integer such as 1 gives true.
          final Integer _tmp;
          if (_cursorIndexOfCanEndConsultation == -1) {
            _tmp = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanEndConsultation)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCanEndConsultation);
            }
          }
          _tmpCanEndConsultation = _tmp == null ? null : _tmp != 0;
          final Boolean _tmpHasPaymentIssue;
          final Integer _tmp_1;
          if (_cursorIndexOfHasPaymentIssue == -1) {
            _tmp_1 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfHasPaymentIssue)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasPaymentIssue);
            }
          }
          _tmpHasPaymentIssue = _tmp_1 == null ? null : _tmp_1 != 0;
          final Boolean _tmpNoPaymentInfoAllowed;
          final Integer _tmp_2;
          if (_cursorIndexOfNoPaymentInfoAllowed == -1) {
            _tmp_2 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfNoPaymentInfoAllowed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfNoPaymentInfoAllowed);
            }
          }
          _tmpNoPaymentInfoAllowed = _tmp_2 == null ? null : _tmp_2 != 0;
          final boolean _tmpIsTriage;
          _tmpIsTriage = _cursorIndexOfIsTriage != -1 && _cursor.getInt(_cursorIndexOfIsTriage) != 0;
          final SmsSubscriptionStatus _tmpSmsSubscriptionStatus;
          if (_cursorIndexOfSmsSubscriptionStatus == -1) {
            _tmpSmsSubscriptionStatus = null;
          } else {
            _tmpSmsSubscriptionStatus = EnumsConverter.toSmsSubscriptionStatus(_cursor.getString(_cursorIndexOfSmsSubscriptionStatus));
          }
          _item_1 = new ChatParticipant(_tmpParticipantChatId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpPrettyName,_tmpRole,_tmpReadPosition,_tmpNbUnreadMessages,_tmpIsAdmin,_tmpIsActive,_tmpIsInitial,_tmpIsMute,_tmpIsPhoneUser,_tmpIsSupport,_tmpLanguage,_tmpPricingModel,_tmpSpecialties,_tmpResponseTime,_tmpCanEndConsultation,_tmpHasPaymentIssue,_tmpNoPaymentInfoAllowed,_tmpIsTriage,_tmpSmsSubscriptionStatus);
          // Participants are appended in cursor order to the list for their chat id.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
