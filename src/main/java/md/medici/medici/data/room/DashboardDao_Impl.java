/*
 * Saves dashboard snapshots into the Room `Dashboard` table. The month is written as the string
 * DateConverter produces, and the embedded Statistics totals are spread over ten integer columns.
 * The constructor builds one insertion adapter, and insertDashboard wraps a single insert through
 * that adapter in its own transaction. The database field is package-visible so
 * DashboardQueryCallable can read the same table through this DAO. Because the insert uses INSERT
 * OR REPLACE, a row that conflicts on a unique or primary key replaces the stored one.
 */
package md.medici.medici.data.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import md.medici.medici.data.dto.dashboard.Dashboard;
import md.medici.medici.data.dto.dashboard.Statistics;

@SuppressWarnings("unchecked")
public final class DashboardDao_Impl implements DashboardDao {
  /**
   * Package-private rather than private, because DashboardQueryCallable runs its cursor query
   * through dao.database.
   */
  final RoomDatabase database;

  /**
   * Created once and reused on every insert; Room prepares the statement from createQuery and
   * fills it through bind.
   */
  private final EntityInsertionAdapter<Dashboard> dashboardInsertionAdapter;

  public DashboardDao_Impl(RoomDatabase database) {
    this.database = database;
    this.dashboardInsertionAdapter = new EntityInsertionAdapter<Dashboard>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices used in bind: 1 to 3 are month,
        // practitioner and currency, and 4 to 13 are the ten totals.
        return "INSERT OR REPLACE INTO `Dashboard` (`month`,`practitionerUid`,`currency`,`grossEarnings`,`platformFees`,`netEarnings`,`paidConsultations`,`freeConsultations`,`totalConsultations`,`calls`,`messages`,`ePrescriptions`,`eReferrals`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Dashboard value) {
        // A null string from the converter is bound as SQL NULL rather than passed to bindString.
        final String _tmp = DateConverter.fromYearMonth(value.getMonth());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (value.getPractitionerUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPractitionerUid());
        }
        if (value.getCurrency() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCurrency());
        }
        // When totals are null, all ten columns are bound NULL. DashboardQueryCallable relies on
        // that all-NULL pattern to rebuild a null Statistics.
        final Statistics _tmpTotals = value.getTotals();
        if (_tmpTotals != null) {
          statement.bindLong(4, _tmpTotals.getGrossEarnings());
          statement.bindLong(5, _tmpTotals.getPlatformFees());
          statement.bindLong(6, _tmpTotals.getNetEarnings());
          statement.bindLong(7, _tmpTotals.getPaidConsultations());
          statement.bindLong(8, _tmpTotals.getFreeConsultations());
          statement.bindLong(9, _tmpTotals.getTotalConsultations());
          statement.bindLong(10, _tmpTotals.getCalls());
          statement.bindLong(11, _tmpTotals.getMessages());
          statement.bindLong(12, _tmpTotals.getEPrescriptions());
          statement.bindLong(13, _tmpTotals.getEReferrals());
        } else {
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
      }
    };
    // The delete statement is created but never kept.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Dashboard";
        return _query;
      }
    };
  }

  @Override
  public void insertDashboard(final Dashboard dashboard) {
    // Room's guard against running this blocking write inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      dashboardInsertionAdapter.insert(dashboard);
      // A commit happens only when this line is reached; if insert throws, endTransaction in the
      // finally block rolls the write back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
