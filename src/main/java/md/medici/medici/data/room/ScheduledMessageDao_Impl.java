/*
 * Holds the database handle that the scheduled-message query callables read through. Its
 * constructor builds the statements that write the ScheduledMessage table: an insert-or-replace
 * adapter, a delete by uid and a delete of every row. The adapter flattens an entity and its
 * nested message into five positional parameters, in the same column order the insert names.
 */
package md.medici.medici.data.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import md.medici.medici.data.dto.chat.ScheduledMessage;

public final class ScheduledMessageDao_Impl implements EmptyDao {
  /**
   * Package-visible so the query callables can open their cursors against it.
   */
  final RoomDatabase __db;

  public ScheduledMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<ScheduledMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is replaced instead of causing an error.
        return "INSERT OR REPLACE INTO `ScheduledMessage` (`uid`,`chatId`,`creatorUid`,`text`,`scheduledAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ScheduledMessageEntity entity) {
        // Parameter indexes 1 to 5 follow the column list uid, chatId, creatorUid, text,
        // scheduledAt.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        if (entity.getChatId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChatId());
        }
        final ScheduledMessage _tmpMessage = entity.getMessage();
        // A null message binds NULL to all three message columns, which the readers map back to a
        // null message. A message whose three fields are all null also comes back as null.
        if (_tmpMessage != null) {
          if (_tmpMessage.getCreatorUid() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmpMessage.getCreatorUid());
          }
          if (_tmpMessage.getText() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpMessage.getText());
          }
          // The timestamp is stored as a Long through DateConverter; a null result binds NULL.
          final Long _tmp = DateConverter.fromInstant(_tmpMessage.getScheduledAt());
          if (_tmp == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, _tmp);
          }
        } else {
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose uid equals the bound parameter.
        final String _query = "DELETE FROM ScheduledMessage WHERE uid=? ";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this clears the whole table.
        final String _query = "DELETE FROM ScheduledMessage";
        return _query;
      }
    };
  }
}
