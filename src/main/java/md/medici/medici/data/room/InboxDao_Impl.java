/*
 * Stores and reads an inbox index in which each Inbox row ties a chat id to a page number. Writes
 * go through statement holders and insertion adapters that the constructor builds once and later
 * calls reuse. Each write runs in its own transaction on the shared RoomDatabase. Reads take raw
 * queries supplied by the caller: observeRawChanges re-runs a one-integer query whenever Chats,
 * ChatParticipants, ChatMessages or Inbox change, and pageRawInbox pages through joined chat,
 * inbox and message columns as InboxItem objects. For each page, participants are loaded by a
 * second, batched query keyed by chat id and attached to the matching Chat.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import md.medici.medici.data.dto.Language;
import md.medici.medici.data.dto.MessageStatus;
import md.medici.medici.data.dto.ResponseTime;
import md.medici.medici.data.dto.chat.Chat;
import md.medici.medici.data.dto.chat.ChatMessage;
import md.medici.medici.data.dto.chat.ChatMessageContentType;
import md.medici.medici.data.dto.chat.ChatParticipant;
import md.medici.medici.data.dto.chat.ChatRole;
import md.medici.medici.data.dto.chat.ChatType;
import md.medici.medici.data.dto.chat.SmsSubscriptionStatus;
import md.medici.medici.data.dto.payment.Price;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxDao_Impl implements InboxDao {
  // Database that every statement and query here runs against; it also supplies the transactions
  // and the table invalidation that the observable and paged reads depend on.
  private final RoomDatabase __db;

  // Used for batch inserts. With INSERT OR REPLACE, a row that clashes with an existing one on a
  // unique key overwrites the existing row.
  private final EntityInsertionAdapter<InboxEntity> __insertionAdapterOfInboxEntity;

  // Compiled once and reused. Each use must acquire the statement and then release it in a finally
  // block so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeletePage;

  private final SharedSQLiteStatement __preparedStmtOfDeletePagesAfter;

  // Used for single inserts. With INSERT OR IGNORE, an existing clashing row is left untouched and
  // the new row is dropped without an error.
  private final EntityInsertionAdapter<InboxEntity> __insertionAdapterOfInboxEntity_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByChatId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the statement holders; each SQL string is compiled through createQuery when its
  // holder is first acquired.
  public InboxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxEntity = new EntityInsertionAdapter<InboxEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Inbox` (`inboxChatId`,`page`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxEntity value) {
        // Column 1 takes the chat id and is bound as SQL NULL when the id is absent; column 2
        // takes the page number as a long.
        if (value.getInboxChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInboxChatId());
        }
        stmt.bindLong(2, value.getPage());
      }
    };
    this.__preparedStmtOfDeletePage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Inbox WHERE page=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePagesAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly greater: with pageNumber 2, rows on pages 3, 4 and above are
        // deleted, while pages 0 to 2 stay.
        final String _query = "DELETE FROM  Inbox WHERE page>?";
        return _query;
      }
    };
    this.__insertionAdapterOfInboxEntity_1 = new EntityInsertionAdapter<InboxEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Inbox` (`inboxChatId`,`page`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxEntity value) {
        if (value.getInboxChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInboxChatId());
        }
        stmt.bindLong(2, value.getPage());
      }
    };
    this.__preparedStmtOfDeleteByChatId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Inbox WHERE inboxChatId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Inbox";
        return _query;
      }
    };
  }

  @Override
  public Observable<Integer> observeRawChanges(final SupportSQLiteQuery query) {
    // The false flag runs the query outside a transaction. The callable runs once on subscribe and
    // again each time one of these four tables is invalidated, so changes to any other table do
    // not trigger a re-run.
    return RxRoom.createObservable(__db, false, new String[]{"Chats","ChatParticipants","ChatMessages","Inbox"},
        new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Only column 0 of the first row is read; any further rows or columns are ignored.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          // Both an empty result and a NULL value give null. RxRoom wraps the callable in a Maybe,
          // so a null result emits nothing instead of an item.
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
          // Closed in finally so the cursor is released even when reading the value throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int deleteByPage(final int page) {
    // Throws if called inside a suspending transaction, because this blocking write cannot join
    // that transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePage.acquire();
    int _argIndex = 1;
    // Binds page to the single placeholder in DELETE FROM Inbox WHERE page=?.
    _stmt.bindLong(_argIndex, page);
    __db.beginTransaction();
    try {
      // The result is the number of rows removed, for example 0 when no row has that page.
      final int _result = _stmt.executeUpdateDelete();
      // This only marks the transaction as successful; the commit happens in endTransaction, and
      // an exception thrown before this line rolls the delete back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement goes back to its holder even when
      // execution throws.
      __preparedStmtOfDeletePage.release(_stmt);
    }
  }

  @Override
  public int deletePagesAfter(final int pageNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePagesAfter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pageNumber);
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; it is 0 when no page is higher than pageNumber.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePagesAfter.release(_stmt);
    }
  }

  @Override
  public void insertInboxEntities(final List<InboxEntity> inboxEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are bound and executed one after another inside a single transaction, so a
      // failure partway rolls back the whole list. An empty list writes nothing.
      __insertionAdapterOfInboxEntity.insert(inboxEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInboxEntity(final InboxEntity inboxEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the IGNORE adapter, so unlike insertInboxEntities this never overwrites an existing
      // clashing row.
      __insertionAdapterOfInboxEntity_1.insert(inboxEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInboxByChatId(final String inboxChatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChatId.acquire();
    int _argIndex = 1;
    // In SQL, inboxChatId=NULL matches no row, so a null id deletes nothing.
    if (inboxChatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inboxChatId);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded; the caller cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByChatId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears every Inbox row. This statement does not touch rows in Chats, ChatParticipants or
      // ChatMessages.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, InboxItem> pageRawInbox(SupportSQLiteQuery query) {
    return new DataSource.Factory<Integer, InboxItem>() {
      @Override
      public LimitOffsetDataSource<InboxItem> create() {
        // LimitOffsetDataSource adds LIMIT and OFFSET to the query for each page. It invalidates
        // itself when any listed table changes, and the pager then gets a new source through
        // create().
        return new LimitOffsetDataSource<InboxItem>(__db, query, false, "ChatParticipants", "Chats", "ChatMessages", "Inbox") {
          @Override
          protected List<InboxItem> convertRows(Cursor cursor) {
            // getColumnIndex returns -1 when the query does not select a column. Each field read
            // below checks for -1, so a query may select only some columns, and the missing ones
            // become null, 0 or false.
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndex(cursor, "chatId");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndex(cursor, "region");
            final int _cursorIndexOfServer = CursorUtil.getColumnIndex(cursor, "server");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
            final int _cursorIndexOfLatestDate = CursorUtil.getColumnIndex(cursor, "latestDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
            final int _cursorIndexOfScheduledMessageUid = CursorUtil.getColumnIndex(cursor, "scheduledMessageUid");
            final int _cursorIndexOfInboxChatId = CursorUtil.getColumnIndex(cursor, "inboxChatId");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndex(cursor, "page");
            // The message's chat id is read from the messageChatId column so that it does not
            // collide with the chat's own chatId column in the joined row.
            final int _cursorIndexOfChatId_1 = CursorUtil.getColumnIndex(cursor, "messageChatId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(cursor, "position");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(cursor, "contentType");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndex(cursor, "senderId");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(cursor, "messageId");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
            // First pass: creates one empty participant list for each distinct chat id on this
            // page. This lets all participants be fetched in one batched query instead of one
            // query per row.
            final ArrayMap<String, ArrayList<ChatParticipant>> _collectionParticipants = new ArrayMap<String, ArrayList<ChatParticipant>>();
            while (cursor.moveToNext()) {
              final String _key = cursor.getString(_cursorIndexOfChatId);
              if (_collectionParticipants.get(_key) == null) {
                _collectionParticipants.put(_key, new ArrayList<ChatParticipant>());
              }
            }
            // Rewinds to just before the first row so the second moveToNext loop starts at row 0;
            // without this the loop would find no rows.
            cursor.moveToPosition(-1);
            // Fills the lists inside the map in place; the Chat objects built below take these
            // same list instances.
            __fetchRelationshipchatParticipantsAsmdMediciMediciDataDtoChatChatParticipant(_collectionParticipants);
            // Second pass: builds one InboxItem for each cursor row, in cursor order.
            final List<InboxItem> _result = new ArrayList<InboxItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Chat _item;
              // A Chat is built unless every one of its seven columns is either missing or NULL.
              // If chatId alone holds a value, a Chat is still built with its other fields set to
              // null.
              if (! ((_cursorIndexOfChatId == -1 || cursor.isNull(_cursorIndexOfChatId)) && (_cursorIndexOfRegion == -1 || cursor.isNull(_cursorIndexOfRegion)) && (_cursorIndexOfServer == -1 || cursor.isNull(_cursorIndexOfServer)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfLatestDate == -1 || cursor.isNull(_cursorIndexOfLatestDate)) && (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) && (_cursorIndexOfScheduledMessageUid == -1 || cursor.isNull(_cursorIndexOfScheduledMessageUid)))) {
                final String _tmpId;
                if (_cursorIndexOfChatId == -1) {
                  _tmpId = null;
                } else {
                  _tmpId = cursor.getString(_cursorIndexOfChatId);
                }
                final String _tmpRegion;
                if (_cursorIndexOfRegion == -1) {
                  _tmpRegion = null;
                } else {
                  _tmpRegion = cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpServer;
                if (_cursorIndexOfServer == -1) {
                  _tmpServer = null;
                } else {
                  _tmpServer = cursor.getString(_cursorIndexOfServer);
                }
                final String _tmpName;
                if (_cursorIndexOfName == -1) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final Instant _tmpLatestDate;
                if (_cursorIndexOfLatestDate == -1) {
                  _tmpLatestDate = null;
                } else {
                  final Long _tmp;
                  if (cursor.isNull(_cursorIndexOfLatestDate)) {
                    _tmp = null;
                  } else {
                    _tmp = cursor.getLong(_cursorIndexOfLatestDate);
                  }
                  // DateConverter turns the stored long into an Instant and is passed null when
                  // the column is NULL.
                  _tmpLatestDate = DateConverter.toInstant(_tmp);
                }
                final ChatType _tmpType;
                if (_cursorIndexOfType == -1) {
                  _tmpType = null;
                } else {
                  // EnumsConverter maps the stored text to a ChatType value.
                  _tmpType = EnumsConverter.toChatType(cursor.getString(_cursorIndexOfType));
                }
                final String _tmpScheduledMessageUid;
                if (_cursorIndexOfScheduledMessageUid == -1) {
                  _tmpScheduledMessageUid = null;
                } else {
                  _tmpScheduledMessageUid = cursor.getString(_cursorIndexOfScheduledMessageUid);
                }
                ArrayList<ChatParticipant> _tmpParticipants = null;
                // Looks up the participants gathered for this chat id. A chat with no participant
                // rows still gets an empty list, never null.
                final String _tmpKey = cursor.getString(_cursorIndexOfChatId);
                _tmpParticipants = _collectionParticipants.get(_tmpKey);
                if (_tmpParticipants == null) {
                  _tmpParticipants = new ArrayList<ChatParticipant>();
                }
                _item = new Chat(_tmpId,_tmpRegion,_tmpServer,_tmpName,_tmpLatestDate,_tmpParticipants,_tmpType,_tmpScheduledMessageUid);
              }  else  {
                _item = null;
              }
              final InboxEntity _item_1;
              // The inbox part is null only when both inboxChatId and page are missing or NULL.
              // Otherwise a missing page column defaults to 0.
              if (! ((_cursorIndexOfInboxChatId == -1 || cursor.isNull(_cursorIndexOfInboxChatId)) && (_cursorIndexOfPage == -1 || cursor.isNull(_cursorIndexOfPage)))) {
                final String _tmpInboxChatId;
                if (_cursorIndexOfInboxChatId == -1) {
                  _tmpInboxChatId = null;
                } else {
                  _tmpInboxChatId = cursor.getString(_cursorIndexOfInboxChatId);
                }
                final int _tmpPage;
                if (_cursorIndexOfPage == -1) {
                  _tmpPage = 0;
                } else {
                  _tmpPage = cursor.getInt(_cursorIndexOfPage);
                }
                _item_1 = new InboxEntity(_tmpInboxChatId,_tmpPage);
              }  else  {
                _item_1 = null;
              }
              final ChatMessageEntity _item_2;
              // The message part is null only when all nine message columns are missing or NULL;
              // any single value present is enough to build a ChatMessageEntity.
              if (! ((_cursorIndexOfChatId_1 == -1 || cursor.isNull(_cursorIndexOfChatId_1)) && (_cursorIndexOfPosition == -1 || cursor.isNull(_cursorIndexOfPosition)) && (_cursorIndexOfVersion == -1 || cursor.isNull(_cursorIndexOfVersion)) && (_cursorIndexOfDate == -1 || cursor.isNull(_cursorIndexOfDate)) && (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfContentType == -1 || cursor.isNull(_cursorIndexOfContentType)) && (_cursorIndexOfSenderId == -1 || cursor.isNull(_cursorIndexOfSenderId)) && (_cursorIndexOfMessageId == -1 || cursor.isNull(_cursorIndexOfMessageId)) && (_cursorIndexOfMessage == -1 || cursor.isNull(_cursorIndexOfMessage)))) {
                final String _tmpChatId;
                if (_cursorIndexOfChatId_1 == -1) {
                  _tmpChatId = null;
                } else {
                  _tmpChatId = cursor.getString(_cursorIndexOfChatId_1);
                }
                final int _tmpPosition;
                if (_cursorIndexOfPosition == -1) {
                  _tmpPosition = 0;
                } else {
                  _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                }
                final Integer _tmpVersion;
                if (_cursorIndexOfVersion == -1) {
                  _tmpVersion = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                  } else {
                    _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
                  }
                }
                final Instant _tmpDate;
                if (_cursorIndexOfDate == -1) {
                  _tmpDate = null;
                } else {
                  final Long _tmp_2;
                  if (cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = cursor.getLong(_cursorIndexOfDate);
                  }
                  _tmpDate = DateConverter.toInstant(_tmp_2);
                }
                final MessageStatus _tmpStatus;
                if (_cursorIndexOfStatus == -1) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = EnumsConverter.toMessageStatus(cursor.getString(_cursorIndexOfStatus));
                }
                final ChatMessageContentType _tmpContentType;
                if (_cursorIndexOfContentType == -1) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = EnumsConverter.toMessageContentType(cursor.getString(_cursorIndexOfContentType));
                }
                final String _tmpSenderId;
                if (_cursorIndexOfSenderId == -1) {
                  _tmpSenderId = null;
                } else {
                  _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
                }
                final String _tmpMessageId;
                if (_cursorIndexOfMessageId == -1) {
                  _tmpMessageId = null;
                } else {
                  _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
                }
                final ChatMessage _tmpMessage;
                if (_cursorIndexOfMessage == -1) {
                  _tmpMessage = null;
                } else {
                  // The whole message body is rebuilt by DataConverter from the text stored in the
                  // message column.
                  _tmpMessage = DataConverter.toChatMessage(cursor.getString(_cursorIndexOfMessage));
                }
                _item_2 = new ChatMessageEntity(_tmpChatId,_tmpPosition,_tmpVersion,_tmpDate,_tmpStatus,_tmpContentType,_tmpSenderId,_tmpMessageId,_tmpMessage);
              }  else  {
                _item_2 = null;
              }
              // Any of the three parts may be null. For example, a row with its chat and message
              // columns set but NULL inboxChatId and page gives InboxItem(chat, null, message).
              _result.add(new InboxItem(_item,_item_1,_item_2));
            }
            return _result;
          }
        };
      }
    };
  }

  // Loads the ChatParticipants rows whose participantChatId is one of the map's keys and appends
  // each row to that key's list. It changes the lists already in the map and returns nothing.
  private void __fetchRelationshipchatParticipantsAsmdMediciMediciDataDtoChatChatParticipant(
      ArrayMap<String, ArrayList<ChatParticipant>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query. Returning early also avoids building an empty IN ()
    // clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each key takes one bind parameter, so a larger map is split into chunks of at most
      // MAX_BIND_PARAMETER_CNT keys, each handled by a recursive call. With a limit of 999 and
      // 2100 keys, the chunks hold 999, 999 and 102 keys.
      ArrayMap<String, ArrayList<ChatParticipant>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChatParticipant>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the full map, so rows added through the chunk
        // appear in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipchatParticipantsAsmdMediciMediciDataDtoChatChatParticipant(_tmpInnerMap);
          // Starts a new map for the next chunk so that the keys of the finished chunk are not
          // queried again.
          _tmpInnerMap = new ArrayMap<String, ArrayList<ChatParticipant>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. It is skipped when the key count is an exact multiple of the limit;
      // for example, 1998 keys make two full chunks with nothing left over.
      if(_tmpIndex > 0) {
        __fetchRelationshipchatParticipantsAsmdMediciMediciDataDtoChatChatParticipant(_tmpInnerMap);
      }
      // Returns here so the full key set is not also queried directly after the chunks.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every ChatParticipant column from ChatParticipants, filtered by a list of chat ids.
    _stringBuilder.append("SELECT `participantChatId`,`userId`,`firstName`,`lastName`,`prettyName`,`role`,`readPosition`,`nbUnreadMessages`,`isAdmin`,`isActive`,`isInitial`,`isMute`,`isPhoneUser`,`isSupport`,`language`,`pricingModel`,`specialties`,`responseTime`,`canEndConsultation`,`hasPaymentIssue`,`noPaymentInfoAllowed`,`isTriage`,`smsSubscriptionStatus` FROM `ChatParticipants` WHERE `participantChatId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated ? per key, so n keys give IN (?,?,...,?) with n placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys to placeholders 1 to n in key-set iteration order. A null key is bound as
    // NULL, which the IN test never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "participantChatId");
      // Without the key column no row can be matched to a list, so every list stays as it was.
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
      final int _cursorIndexOfLanguages = CursorUtil.getColumnIndex(_cursor, "language");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "pricingModel");
      final int _cursorIndexOfSpecialties = CursorUtil.getColumnIndex(_cursor, "specialties");
      final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndex(_cursor, "responseTime");
      final int _cursorIndexOfCanEndConsultation = CursorUtil.getColumnIndex(_cursor, "canEndConsultation");
      final int _cursorIndexOfHasPaymentIssue = CursorUtil.getColumnIndex(_cursor, "hasPaymentIssue");
      final int _cursorIndexOfNoPaymentInfoAllowed = CursorUtil.getColumnIndex(_cursor, "noPaymentInfoAllowed");
      final int _cursorIndexOfIsTriage = CursorUtil.getColumnIndex(_cursor, "isTriage");
      final int _cursorIndexOfSmsSubscriptionStatus = CursorUtil.getColumnIndex(_cursor, "smsSubscriptionStatus");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for chat ids not in this map are skipped. A chat with several participant rows gets
        // one entry per row, in cursor order.
        final ArrayList<ChatParticipant> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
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
          // Counts are read as longs and default to 0 when the column is absent.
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
          // Flags are stored as integers: any non-zero value is true, for example 1 or 5, and an
          // absent column reads as false.
          final boolean _tmpIsAdmin;
          final int _tmp_1;
          if (_cursorIndexOfIsAdmin == -1) {
            _tmp_1 = 0;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
          }
          _tmpIsAdmin = _tmp_1 != 0;
          final boolean _tmpIsActive;
          final int _tmp_2;
          if (_cursorIndexOfIsActive == -1) {
            _tmp_2 = 0;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
          }
          _tmpIsActive = _tmp_2 != 0;
          final boolean _tmpIsInitial;
          final int _tmp_3;
          if (_cursorIndexOfIsInitial == -1) {
            _tmp_3 = 0;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInitial);
          }
          _tmpIsInitial = _tmp_3 != 0;
          final boolean _tmpIsMute;
          final int _tmp_4;
          if (_cursorIndexOfIsMute == -1) {
            _tmp_4 = 0;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMute);
          }
          _tmpIsMute = _tmp_4 != 0;
          final boolean _tmpIsPhoneUser;
          final int _tmp_5;
          if (_cursorIndexOfIsPhoneUser == -1) {
            _tmp_5 = 0;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneUser);
          }
          _tmpIsPhoneUser = _tmp_5 != 0;
          final boolean _tmpIsSupport;
          final int _tmp_6;
          if (_cursorIndexOfIsSupport == -1) {
            _tmp_6 = 0;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSupport);
          }
          _tmpIsSupport = _tmp_6 != 0;
          final Language _tmpLanguages;
          if (_cursorIndexOfLanguages == -1) {
            _tmpLanguages = null;
          } else {
            // Enum and value columns are stored as text, and EnumsConverter, DataConverter or
            // ListConverters turns that text back into objects.
            _tmpLanguages = EnumsConverter.toLanguages(_cursor.getString(_cursorIndexOfLanguages));
          }
          final Price _tmpPrice;
          if (_cursorIndexOfPrice == -1) {
            _tmpPrice = null;
          } else {
            _tmpPrice = DataConverter.toPrice(_cursor.getString(_cursorIndexOfPrice));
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
          // Unlike the flags above, these three keep NULL as null: 0 gives false, 1 gives true and
          // NULL gives null.
          final Boolean _tmpCanEndConsultation;
          final Integer _tmp_11;
          if (_cursorIndexOfCanEndConsultation == -1) {
            _tmp_11 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCanEndConsultation)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfCanEndConsultation);
            }
          }
          _tmpCanEndConsultation = _tmp_11 == null ? null : _tmp_11 != 0;
          final Boolean _tmpHasPaymentIssue;
          final Integer _tmp_12;
          if (_cursorIndexOfHasPaymentIssue == -1) {
            _tmp_12 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfHasPaymentIssue)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasPaymentIssue);
            }
          }
          _tmpHasPaymentIssue = _tmp_12 == null ? null : _tmp_12 != 0;
          final Boolean _tmpNoPaymentInfoAllowed;
          final Integer _tmp_13;
          if (_cursorIndexOfNoPaymentInfoAllowed == -1) {
            _tmp_13 = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfNoPaymentInfoAllowed)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfNoPaymentInfoAllowed);
            }
          }
          _tmpNoPaymentInfoAllowed = _tmp_13 == null ? null : _tmp_13 != 0;
          final boolean _tmpIsTriage;
          final int _tmp_14;
          if (_cursorIndexOfIsTriage == -1) {
            _tmp_14 = 0;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsTriage);
          }
          _tmpIsTriage = _tmp_14 != 0;
          final SmsSubscriptionStatus _tmpSmsSubscriptionStatus;
          if (_cursorIndexOfSmsSubscriptionStatus == -1) {
            _tmpSmsSubscriptionStatus = null;
          } else {
            _tmpSmsSubscriptionStatus = EnumsConverter.toSmsSubscriptionStatus(_cursor.getString(_cursorIndexOfSmsSubscriptionStatus));
          }
          // Appends the participant to the list held in the map; this is how results reach the
          // caller.
          _tmpRelation.add(new ChatParticipant(_tmpParticipantChatId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpPrettyName,_tmpRole,_tmpReadPosition,_tmpNbUnreadMessages,_tmpIsAdmin,_tmpIsActive,_tmpIsInitial,_tmpIsMute,_tmpIsPhoneUser,_tmpIsSupport,_tmpLanguages,_tmpPrice,_tmpSpecialties,_tmpResponseTime,_tmpCanEndConsultation,_tmpHasPaymentIssue,_tmpNoPaymentInfoAllowed,_tmpIsTriage,_tmpSmsSubscriptionStatus));
        }
      }
    } finally {
      // Closed in finally so the cursor is released even when one of the converters throws.
      _cursor.close();
    }
  }
}
