/*
 * Runs a query against the enclosing DAO's database and maps every returned row, in cursor order,
 * to a list of ScheduledMessageEntity. call() opens a cursor, resolves the five columns by name,
 * walks the rows and closes the cursor. finalize() releases the supplied query when this object is
 * collected. Each row's creatorUid, text and scheduledAt columns become one nested
 * ScheduledMessage, or null when all three are NULL.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import md.medici.medici.data.dto.chat.ScheduledMessage;

class ScheduledMessageDao_Impl$5 implements Callable<List<ScheduledMessageEntity>> {
  final ScheduledMessageDao_Impl this$0;

  final RoomSQLiteQuery statement;

  ScheduledMessageDao_Impl$5(final ScheduledMessageDao_Impl $outer, final RoomSQLiteQuery sControllerStatement) {
    this.this$0 = $outer;
    this.statement = sControllerStatement;
  }

  @Override
  protected void finalize() {
    // Release is tied to collection rather than to call(), so the callable may run the query more
    // than once.
    statement.release();
  }

  @Override
  public List<ScheduledMessageEntity> call() throws Exception {
    final Cursor _cursor = DBUtil.query(this$0.__db, statement, false, null);
    try {
      // If any of the five columns is missing, this throws before any row is read.
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorUid");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      // The list is sized from the row count; a query with no rows returns an empty list, never
      // null.
      final List<ScheduledMessageEntity> _result = new ArrayList<ScheduledMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final ScheduledMessage _tmpMessage;
        // A row with NULL in all three message columns gets a null message. A row with only
        // scheduledAt set, say 1000, still gets a message, with null creatorUid and text.
        if (_cursor.isNull(_cursorIndexOfCreatorUid) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfScheduledAt)) {
          _tmpMessage = null;
        } else {
          final String _tmpCreatorUid;
          _tmpCreatorUid = _cursor.getString(_cursorIndexOfCreatorUid);
          final String _tmpText;
          _tmpText = _cursor.getString(_cursorIndexOfText);
          final Instant _tmpScheduledAt;
          final Long _tmp;
          // The NULL check must come before getLong so that a missing timestamp stays null instead
          // of being read as a number.
          if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfScheduledAt);
          }
          _tmpScheduledAt = DateConverter.toInstant(_tmp);
          _tmpMessage = new ScheduledMessage(_tmpCreatorUid,_tmpText,_tmpScheduledAt);
        }
        final ScheduledMessageEntity _item = new ScheduledMessageEntity(_tmpUid,_tmpChatId,_tmpMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so a failure while mapping a row still frees the cursor.
      _cursor.close();
    }
  }
}
