/*
 * Runs a single-row query against the database held by the enclosing DAO and maps the first row,
 * if there is one, to a ScheduledMessageEntity. The caller supplies the prepared query. call()
 * opens a cursor, resolves each column by name, reads the row and closes the cursor. finalize()
 * releases the query once this object is collected. The creatorUid, text and scheduledAt columns
 * are folded into one nested ScheduledMessage.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Instant;

import java.util.concurrent.Callable;

import md.medici.medici.data.dto.chat.ScheduledMessage;

class ScheduledMessageDao_Impl$4 implements Callable<ScheduledMessageEntity> {
  /**
   * Enclosing DAO; only its database handle is read.
   */
  final ScheduledMessageDao_Impl this$0;

  final RoomSQLiteQuery statement;

  ScheduledMessageDao_Impl$4(final ScheduledMessageDao_Impl $outer, final RoomSQLiteQuery sControllerStatement) {
    this.this$0 = $outer;
    this.statement = sControllerStatement;
  }

  @Override
  protected void finalize() {
    // The query is released only when this object is garbage collected, so call() can run it more
    // than once before then.
    statement.release();
  }

  @Override
  public ScheduledMessageEntity call() throws Exception {
    // Runs the query on the outer DAO's database with no cancellation signal and without first
    // copying the cursor.
    final Cursor _cursor = DBUtil.query(this$0.__db, statement, false, null);
    try {
      // Each lookup throws if its column is absent, so the query must select all five named
      // columns.
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUid");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final ScheduledMessageEntity _result;
      // Only the first row is read: an empty result yields null, and any extra rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final ScheduledMessage _tmpMessage;
        // The nested message is null only when all three of its columns are NULL. If just one is
        // set, say text is "hi" and the others NULL, a message is still built, with a null
        // creatorUid and a null timestamp passed to the converter.
        if (!(_cursor.isNull(_cursorIndexOfCreatorUid) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfScheduledAt))) {
          final String _tmpCreatorUid;
          _tmpCreatorUid = _cursor.getString(_cursorIndexOfCreatorUid);
          final String _tmpText;
          _tmpText = _cursor.getString(_cursorIndexOfText);
          final Instant _tmpScheduledAt;
          final Long _tmp;
          // getLong has no way to report SQL NULL, so NULL is checked first and kept as a null
          // Long.
          if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfScheduledAt);
          }
          _tmpScheduledAt = DateConverter.toInstant(_tmp);
          _tmpMessage = new ScheduledMessage(_tmpCreatorUid,_tmpText,_tmpScheduledAt);
        } else {
          _tmpMessage = null;
        }
        _result = new ScheduledMessageEntity(_tmpUid,_tmpChatId,_tmpMessage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup or the mapping throws.
      _cursor.close();
    }
  }
}
