/*
 * Writes Earning entries, each a date and a net earnings integer, into the `Earning` table. A
 * whole array is inserted in one transaction. The package-visible database field lets
 * EarningQueryCallable read the table through this DAO.
 */
package md.medici.medici.data.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import md.medici.medici.data.dto.dashboard.Earning;

@SuppressWarnings("unchecked")
public final class EarningDao_Impl implements EarningDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<Earning> earningInsertionAdapter;

  public EarningDao_Impl(RoomDatabase database) {
    this.database = database;
    this.earningInsertionAdapter = new EntityInsertionAdapter<Earning>(database) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key replaces the stored earning instead of
        // failing.
        return "INSERT OR REPLACE INTO `Earning` (`date`,`netEarnings`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Earning value) {
        // The date is stored as DateConverter's string, and a null result is bound as NULL.
        final String _tmp = DateConverter.fromLocalDate(value.getDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // Bound without a null check, as the value goes straight into bindLong.
        statement.bindLong(2, value.getNetEarnings());
      }
    };
    // The delete statement is created but never kept.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Earning";
        return _query;
      }
    };
  }

  @Override
  public void insertEarnings(final Earning[] earnings) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every element is inserted inside the single transaction, so if any insert throws, none of
      // the array is committed.
      earningInsertionAdapter.insert(earnings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
