/*
 * Room data access for the ChatMessages table: it writes chat message rows, rewrites them by
 * position or by message id, updates their status, deletes them, and reads them back as counts or
 * as a paged list. Entity fields are turned into column values through DateConverter,
 * EnumsConverter and DataConverter on the way in, and back through the same converters when rows
 * are read. Every write first asserts it is not inside a suspending transaction, then runs inside
 * its own database transaction. Shared statements are acquired, bound, executed and released in
 * that order for each call. The count and paging readers re-run when the ChatMessages table
 * changes.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import md.medici.medici.data.dto.MessageStatus;
import md.medici.medici.data.dto.chat.ChatMessage;
import md.medici.medici.data.dto.chat.ChatMessageContentType;

/**
 * Holds one compiled insert adapter and four reusable update or delete statements, all created
 * once against the given database in the constructor.
 */
public final class ChatMessagesDao_Impl implements ChatMessageDao {
    private final RoomDatabase __db;
    /**
     * Writes whole entities with INSERT OR REPLACE; each call to insert binds all nine columns
     * through bind below.
     */
    private final EntityInsertionAdapter<ChatMessageEntity> __insertionAdapterOfChatMessageEntity;
    /**
     * Reusable statement that deletes every row of one chat, bound by deleteByChatId.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByChatId;
    /**
     * Reusable statement that rewrites the row at a given chat and position; only
     * replaceAtPosition uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessage;
    /**
     * Reusable statement that rewrites a row found by message id, guarded by version; only
     * updateMessage uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateByMessageId;
    /**
     * Reusable statement that sets the status of the row at a given chat and position; only
     * updateStatus uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    public ChatMessagesDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert that clashes with an existing row on a key constraint
                // deletes that row and writes the new one instead of failing.
                return "INSERT OR REPLACE INTO `ChatMessages` (`messageChatId`,`position`,`version`,`date`,`status`,`contentType`,`senderId`,`messageId`,`message`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Parameter indexes here follow the column order of the INSERT text, 1 for
            // messageChatId through 9 for message; a reordering in one must be matched in the
            // other.
            @Override
            public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
                String messageChatId = value.getMessageChatId();
                if (messageChatId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, messageChatId);
                }
                // Position is a primitive int, so it is always bound and never NULL.
                stmt.bindLong(2, (long) value.getPosition());
                // Version is nullable, so a missing version is stored as SQL NULL, which the
                // version guard in updateMessage treats as always replaceable.
                if (value.getVersion() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, (long) value.getVersion());
                }
                Instant date = value.getDate();
                // The Instant is stored as a Long from DateConverter; a null result, for a null
                // date or otherwise, becomes SQL NULL.
                Long dateMillis = DateConverter.fromInstant(date);
                if (dateMillis == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, dateMillis);
                }
                MessageStatus status = value.getStatus();
                String statusName = EnumsConverter.fromMessageStatus(status);
                if (statusName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, statusName);
                }
                ChatMessageContentType contentType = value.getContentType();
                String contentTypeName = EnumsConverter.fromMessageContentType(contentType);
                if (contentTypeName == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, contentTypeName);
                }
                String senderId = value.getSenderId();
                if (senderId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, senderId);
                }

                String messageId = value.getMessageId();
                if (messageId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, messageId);
                }

                ChatMessage message = value.getMessage();
                // The ChatMessage body is stored as one string made by DataConverter and is read
                // back through DataConverter.toChatMessage in pageByChatId.
                String serializedMessage = DataConverter.fromChatMessage(message);
                if (serializedMessage == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, serializedMessage);
                }

            }
        };
        this.__preparedStmtOfDeleteByChatId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ChatMessages WHERE messageChatId=?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ChatMessages";
            }
        };
        this.__preparedStmtOfUpdateMessage = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The first positional parameter is the new position and the last one selects the
                // row; OR REPLACE lets the move overwrite a row already at the new position
                // instead of failing on a key clash.
                return "UPDATE OR REPLACE ChatMessages SET position=?, version=?, status=NULL, contentType=?, senderId=?, messageId=?, message=? WHERE messageChatId=? AND position=?";
            }
        };
        this.__preparedStmtOfUpdateByMessageId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The final parameter guards the write: the row changes only when its stored
                // version is at most the incoming one, or has no version yet, so older data cannot
                // overwrite newer data.
                return "UPDATE ChatMessages SET position=?, version=?, date=?, status=NULL, contentType=?, senderId=?, message=? WHERE messageId=? AND (version<=? OR version IS NULL)";
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE ChatMessages SET status=? WHERE messageChatId=? AND position=?";
            }
        };
    }

    /**
     * Inserts one entity in its own transaction; endTransaction in finally rolls back if insert
     * throws.
     */
    @Override
    public void insertMessage(ChatMessageEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfChatMessageEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * All entities go in one transaction, so either every row is written or, if any insert throws,
     * none are.
     */
    @Override
    public void insertMessages(List<ChatMessageEntity> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfChatMessageEntity.insert(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * A null chatId binds SQL NULL, and since messageChatId=NULL is never true in SQL, no rows are
     * deleted in that case.
     */
    @Override
    public void deleteByChatId(String chatId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByChatId.acquire();
        if (chatId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, chatId);
        }
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releasing after endTransaction in finally returns the shared statement for reuse
            // even when the delete throws.
            this.__preparedStmtOfDeleteByChatId.release(stmt);
        }
    }

    /**
     * The statement is compiled on every call because the number of placeholders depends on the
     * array length; a null array throws before any SQL runs.
     */
    @Override
    public void deleteByStatuses(final String[] statuses) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ChatMessages WHERE status IN(");
        final int _inputSize = statuses.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Rows with a negative position are deleted whatever their status.
        _stringBuilder.append(") OR position<0");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds each status string to its own placeholder in array order, starting at index 1; a
        // null element binds SQL NULL, which matches no row in the IN list.
        for (String _item : statuses) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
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
     * Returns the number of rows changed, so 0 means no row has that message id or the stored
     * version is newer. For example, with newVer 5 a row at version 3 or NULL is rewritten and 1
     * is returned, while a row at version 7 is left alone and 0 is returned. Status is reset to
     * NULL on every rewritten row.
     */
    @Override
    public int updateMessage(int newPosition, int newVer, long newDate, String type, String senderId, String chatMessageId, String data) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateByMessageId.acquire();
        stmt.bindLong(1, (long) newPosition);
        stmt.bindLong(2, (long) newVer);
        stmt.bindLong(3, newDate);
        if (type == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, type);
        }

        if (senderId == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, senderId);
        }

        if (data == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, data);
        }

        if (chatMessageId == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, chatMessageId);
        }

        // newVer is bound twice, once as the value to write and once for the version guard in the
        // WHERE clause.
        stmt.bindLong(8, (long) newVer);
        this.__db.beginTransaction();

        int result;
        try {
            result = stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateByMessageId.release(stmt);
        }

        return result;
    }

    /**
     * Parameters bind in the order of the SQL text: the first argument becomes the new position,
     * ver the new version, and the sixth argument is written into the message column. The row is
     * chosen by messageChatId together with the last argument as the current position. Returns the
     * number of rows changed, 0 when no row sits at that chat and position.
     */
    @Override
    public int replaceAtPosition(int position, Integer ver, String type, String senderId, String messageId, String chatId, String messageChatId, int newPos) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateMessage.acquire();
        _stmt.bindLong(1, (long) position);
        if (ver == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, ver);
        }

        if (type == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, type);
        }

        if (senderId == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, senderId);
        }

        if (messageId == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, messageId);
        }

        if (chatId == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindString(6, chatId);
        }

        if (messageChatId == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindString(7, messageChatId);
        }

        // This last argument is matched against the stored position, not written to it.
        _stmt.bindLong(8, (long) newPos);
        this.__db.beginTransaction();

        int result;
        try {
            result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateMessage.release(_stmt);
        }

        return result;
    }

    /**
     * Returns how many rows got the new status; with the chat-and-position match this is 0 when no
     * such row exists. A null status clears the column.
     */
    @Override
    public int updateStatus(String status, String chatId, int position) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateStatus.acquire();
        if (status == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, status);
        }

        if (chatId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, chatId);
        }

        stmt.bindLong(3, (long) position);
        this.__db.beginTransaction();

        int result;
        try {
            result = stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateStatus.release(stmt);
        }

        return result;
    }

    /**
     * The caller's query is run once at subscribe time and again whenever Room reports a change to
     * ChatMessages; the query should name that table, or its own changes go unnoticed.
     */
    @Override
    public Observable<Integer> observeRawCount(final SupportSQLiteQuery query) {
        return RxRoom.createObservable(__db, false, new String[]{"ChatMessages"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try {
                    final Integer _result;
                    // Only the first column of the first row is read; an empty result or a NULL
                    // value gives null instead of a number.
                    if (_cursor.moveToFirst()) {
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

    /**
     * Counts rows of the chat at position 1, so the emitted value is 0 or more; the bound query is
     * built once and reused for every re-run after a table change.
     */
    @Override
    public Observable<Integer> countFirstPosition(String chatId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ChatMessages WHERE messageChatId=? AND position=1", 1);
        if (chatId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, chatId);
        }

        return RxRoom.createObservable(this.__db, false, new String[]{"ChatMessages"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer empty = null;
                Cursor cursor = DBUtil.query(ChatMessagesDao_Impl.this.__db, statement, false, null);

                Integer result;
                try {
                    if (cursor.moveToFirst()) {
                        Integer count;
                        if (!cursor.isNull(0)) {
                            count = cursor.getInt(0);
                        } else {
                            count = null;
                        }

                        result = count;
                    } else {
                        result = empty;
                    }

                    return result;
                } finally {
                    cursor.close();
                }
            }

            // The pooled query object goes back to Room's pool only when this callable is garbage
            // collected, because it has to outlive each re-run of call.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Newest messages come first, since rows are ordered by date descending; rows with a NULL date
     * sort after all dated rows in this order.
     */
    @Override
    public DataSource.Factory<Integer, ChatMessageEntity> pageByChatId(String chatId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `ChatMessages`.`messageChatId` AS `messageChatId`, `ChatMessages`.`position` AS `position`, `ChatMessages`.`version` AS `version`, `ChatMessages`.`date` AS `date`, `ChatMessages`.`status` AS `status`, `ChatMessages`.`contentType` AS `contentType`, `ChatMessages`.`senderId` AS `senderId`, `ChatMessages`.`messageId` AS `messageId`, `ChatMessages`.`message` AS `message` FROM ChatMessages WHERE messageChatId=? ORDER BY date DESC", 1);
        if (chatId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, chatId);
        }

        return new DataSource.Factory<Integer, ChatMessageEntity>() {
            @Override
            public LimitOffsetDataSource<ChatMessageEntity> create() {
                // LimitOffsetDataSource wraps the query with LIMIT and OFFSET for each page and
                // invalidates itself when ChatMessages changes, so the paging library builds a
                // fresh source from this factory.
                return new LimitOffsetDataSource<ChatMessageEntity>(ChatMessagesDao_Impl.this.__db, statement, false, new String[]{"ChatMessages"}) {
                    @Override
                    protected List<ChatMessageEntity> convertRows(Cursor cursor) {
                        // Column indexes are looked up by name once per page, and a missing column
                        // throws instead of reading the wrong field.
                        int _cursorIndexOfMessageChatId = CursorUtil.getColumnIndexOrThrow(cursor, "messageChatId");
                        int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                        int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                        int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
                        int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        // The list is sized from the cursor's row count for this page, which is at
                        // most the page's LIMIT.
                        final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final String _tmpMessageChatId = cursor.getString(_cursorIndexOfMessageChatId);
                            final int _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                            final Integer _tmpVersion;
                            // Version and date are checked for NULL before reading, because getInt
                            // and getLong would return 0 for NULL and a missing version would look
                            // like version 0.
                            if (cursor.isNull(_cursorIndexOfVersion)) {
                                _tmpVersion = null;
                            } else {
                                _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
                            }
                            final Long _tmp;
                            if (cursor.isNull(_cursorIndexOfDate)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getLong(_cursorIndexOfDate);
                            }
                            // Converters turn the stored millisecond Long, enum names and message
                            // string back into the types bind started from.
                            final Instant _tmpDate = DateConverter.toInstant(_tmp);
                            final MessageStatus _tmpStatus = EnumsConverter.toMessageStatus(cursor.getString(_cursorIndexOfStatus));
                            final ChatMessageContentType _tmpContentType = EnumsConverter.toMessageContentType(cursor.getString(_cursorIndexOfContentType));
                            final String _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
                            final String _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
                            final ChatMessage _tmpMessage = DataConverter.toChatMessage(cursor.getString(_cursorIndexOfMessage));
                            _result.add(new ChatMessageEntity(_tmpMessageChatId, _tmpPosition, _tmpVersion, _tmpDate, _tmpStatus, _tmpContentType, _tmpSenderId, _tmpMessageId, _tmpMessage));
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
