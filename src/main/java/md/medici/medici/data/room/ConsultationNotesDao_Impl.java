/*
 * Stores consultation notes in the ConsultationNotes table and reads them back as a live stream
 * for one consultation. The constructor builds one insertion adapter over the shared RoomDatabase,
 * and insertNotes uses it to write a whole batch in a single transaction. observeByConsultationId
 * binds its id once into a query. It then returns an Observable that runs the query again on
 * subscription and whenever the table is invalidated, so a commit from insertNotes makes
 * subscribers receive a fresh list.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConsultationNotesDao_Impl implements ConsultationNoteDao {
  private final RoomDatabase database;

  /**
   * Holds the INSERT statement from createQuery and binds each entity into it in turn, so a batch
   * is written without rebuilding the SQL.
   */
  private final EntityInsertionAdapter<ConsultationNoteEntity> insertionAdapter;

  public ConsultationNotesDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ConsultationNoteEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose unique key clashes with the new one is deleted and the new
        // row written, so saving a note again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `ConsultationNotes` (`uid`,`content`,`consultationId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsultationNoteEntity value) {
        // Parameters are 1-based and follow the column list in createQuery: uid is 1, content is
        // 2, consultationId is 3. A null field is bound as SQL NULL.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getConsultationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConsultationId());
        }
      }
    };
  }

  @Override
  public void insertNotes(List<ConsultationNoteEntity> notes) {
    // Makes the call fail at once if it is made while a suspending transaction is open, since this
    // method blocks.
    database.assertNotSuspendingTransaction();
    // All notes go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the batch.
    database.beginTransaction();
    try {
      insertionAdapter.insert(notes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Observable<List<ConsultationNoteEntity>> observeByConsultationId(String consultationId) {
    final String _sql = "SELECT `ConsultationNotes`.`uid` AS `uid`, `ConsultationNotes`.`content` AS `content`, `ConsultationNotes`.`consultationId` AS `consultationId` FROM ConsultationNotes WHERE consultationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, consultationId=NULL is never true, so the stream then only
    // ever yields empty lists.
    if (consultationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, consultationId);
    }
    // The callable runs on subscription and again each time ConsultationNotes is invalidated, for
    // example after insertNotes commits.
    return RxRoom.createObservable(database, false, new String[]{
        "ConsultationNotes"}, new Callable<List<ConsultationNoteEntity>>() {
      @Override
      public List<ConsultationNoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConsultationId = CursorUtil.getColumnIndexOrThrow(_cursor, "consultationId");
          // Sized from the row count so the list does not grow while rows are copied; no matching
          // rows gives an empty list, not null.
          final List<ConsultationNoteEntity> _result = new ArrayList<ConsultationNoteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConsultationNoteEntity _item;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpConsultationId;
            _tmpConsultationId = _cursor.getString(_cursorIndexOfConsultationId);
            _item = new ConsultationNoteEntity(_tmpUid,_tmpContent,_tmpConsultationId);
            _result.add(_item);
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
}
