/*
 * Stores and retrieves DocumentFile records in the `DocumentFiles` table. Deletes and lookups
 * match on documentId, and the uri and thumbnail are saved as strings through DataConverter. The
 * constructor builds the insertion and deletion adapters once. insertDocument and deleteDocument
 * each run one adapter call inside their own transaction. findDocumentById acquires a pooled
 * query, reads at most one row and releases the query before returning. Unlike the dashboard and
 * earning reads, the lookup runs synchronously on the caller's thread.
 */
package md.medici.medici.data.room;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import md.medici.medici.data.dto.DocumentFile;

@SuppressWarnings("unchecked")
public final class DocumentFilesDao_Impl implements DocumentFileDao {
  /**
   * Shared by all three operations, so each of them runs against the same database and transaction
   * state.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentFile> __insertionAdapterOfDocumentFile;

  private final EntityDeletionOrUpdateAdapter<DocumentFile> __deletionAdapterOfDocumentFile;

  public DocumentFilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentFile = new EntityInsertionAdapter<DocumentFile>(__db) {
      @Override
      public String createQuery() {
        // Inserting a document that conflicts on a unique or primary key overwrites the stored uri
        // and thumbnail instead of failing.
        return "INSERT OR REPLACE INTO `DocumentFiles` (`documentId`,`uri`,`thumbnail`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentFile value) {
        if (value.getDocumentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocumentId());
        }
        // The thumbnail goes through the same converter below, and a null string from either
        // conversion is stored as NULL.
        final String _tmp = DataConverter.fromUri(value.getUri());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = DataConverter.fromUri(value.getThumbnail());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    // Its bind uses only documentId, so a delete matches by id whatever uri or thumbnail the
    // passed object carries.
    this.__deletionAdapterOfDocumentFile = new EntityDeletionOrUpdateAdapter<DocumentFile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DocumentFiles` WHERE `documentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentFile value) {
        // A null id binds NULL, and `documentId = NULL` is never true in SQL, so such a delete
        // removes nothing.
        if (value.getDocumentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocumentId());
        }
      }
    };
    // The clear statement is created but never kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DocumentFiles";
        return _query;
      }
    };
  }

  @Override
  public void insertDocument(final DocumentFile document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentFile.insert(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDocument(final DocumentFile document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the delete for this one entity; the row count that handle returns is not passed
      // on to the caller.
      __deletionAdapterOfDocumentFile.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DocumentFile findDocumentById(final String documentId) {
    final String _sql = "SELECT `DocumentFiles`.`documentId` AS `documentId`, `DocumentFiles`.`uri` AS `uri`, `DocumentFiles`.`thumbnail` AS `thumbnail` FROM DocumentFiles WHERE documentId = ? LIMIT 1";
    // Takes a statement from Room's shared pool sized for one argument. It must be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with delete, a null id compares against NULL and matches no row, so the method then
    // returns null.
    if (documentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final DocumentFile _result;
      // LIMIT 1 together with moveToFirst yields at most one DocumentFile; no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpDocumentId;
        _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
        final Uri _tmpUri;
        _tmpUri = DataConverter.toUri(_cursor.getString(_cursorIndexOfUri));
        final Uri _tmpThumbnail;
        _tmpThumbnail = DataConverter.toUri(_cursor.getString(_cursorIndexOfThumbnail));
        _result = new DocumentFile(_tmpDocumentId,_tmpUri,_tmpThumbnail);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, which returns the statement to the pool for later
      // acquire calls.
      _statement.release();
    }
  }
}
