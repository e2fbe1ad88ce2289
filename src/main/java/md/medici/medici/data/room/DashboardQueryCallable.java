/*
 * Maps the first row of a caller-prepared Room query into a Dashboard with its embedded
 * Statistics. The caller binds the RoomSQLiteQuery and passes it in together with the
 * DashboardDao_Impl whose database it targets. Each call opens a cursor and resolves every column
 * index by name. It then rebuilds the month through DateConverter.toYearMonth and closes the
 * cursor before returning. The statement lives as long as this object and is released from
 * finalize, not at the end of a call.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.YearMonth;

import java.util.concurrent.Callable;

import md.medici.medici.data.dto.dashboard.Dashboard;
import md.medici.medici.data.dto.dashboard.Statistics;

class DashboardQueryCallable implements Callable<Dashboard> {
  /**
   * Bound by the caller before construction; call only executes it and never rebinds it.
   */
  final RoomSQLiteQuery statement;

  final DashboardDao_Impl dao;

  DashboardQueryCallable(final DashboardDao_Impl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Ties the release of the pooled Room statement to garbage collection of this callable, since
   * call leaves the statement unreleased.
   */
  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public Dashboard call() throws Exception {
    // The false and null arguments ask DBUtil for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Each lookup throws if the query result lacks that column by name, so the query must select
      // all thirteen Dashboard columns under these exact names.
      final int _cursorIndexOfGrossEarnings = CursorUtil.getColumnIndexOrThrow(_cursor, "grossEarnings");
      final int _cursorIndexOfPlatformFees = CursorUtil.getColumnIndexOrThrow(_cursor, "platformFees");
      final int _cursorIndexOfNetEarnings = CursorUtil.getColumnIndexOrThrow(_cursor, "netEarnings");
      final int _cursorIndexOfPaidConsultations = CursorUtil.getColumnIndexOrThrow(_cursor, "paidConsultations");
      final int _cursorIndexOfFreeConsultations = CursorUtil.getColumnIndexOrThrow(_cursor, "freeConsultations");
      final int _cursorIndexOfTotalConsultations = CursorUtil.getColumnIndexOrThrow(_cursor, "totalConsultations");
      final int _cursorIndexOfCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "calls");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfEPrescriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "ePrescriptions");
      final int _cursorIndexOfEReferrals = CursorUtil.getColumnIndexOrThrow(_cursor, "eReferrals");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfPractitionerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "practitionerUid");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final Dashboard _result;
      // Only the first row is mapped; extra rows are ignored, and an empty result yields null
      // rather than an exception.
      if(_cursor.moveToFirst()) {
        final YearMonth _tmpMonth;
        _tmpMonth = DateConverter.toYearMonth(_cursor.getString(_cursorIndexOfMonth));
        final String _tmpPractitionerUid;
        _tmpPractitionerUid = _cursor.getString(_cursorIndexOfPractitionerUid);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final Statistics _tmpTotals;
        // The embedded totals are null only when all of their columns are null.
        if ((_cursor.isNull(_cursorIndexOfGrossEarnings) && _cursor.isNull(_cursorIndexOfPlatformFees) && _cursor.isNull(_cursorIndexOfNetEarnings) && _cursor.isNull(_cursorIndexOfPaidConsultations) && _cursor.isNull(_cursorIndexOfFreeConsultations) && _cursor.isNull(_cursorIndexOfTotalConsultations) && _cursor.isNull(_cursorIndexOfCalls) && _cursor.isNull(_cursorIndexOfMessages) && _cursor.isNull(_cursorIndexOfEPrescriptions) && _cursor.isNull(_cursorIndexOfEReferrals))) {
          // Matches the insert adapter, which binds all ten columns NULL for null totals, so such
          // a row round-trips back to null totals.
          _tmpTotals = null;
        } else {
          // Reached when at least one of the ten totals columns is non-NULL; all ten are then read
          // as ints.
          final int _tmpGrossEarnings;
          _tmpGrossEarnings = _cursor.getInt(_cursorIndexOfGrossEarnings);
          final int _tmpPlatformFees;
          _tmpPlatformFees = _cursor.getInt(_cursorIndexOfPlatformFees);
          final int _tmpNetEarnings;
          _tmpNetEarnings = _cursor.getInt(_cursorIndexOfNetEarnings);
          final int _tmpPaidConsultations;
          _tmpPaidConsultations = _cursor.getInt(_cursorIndexOfPaidConsultations);
          final int _tmpFreeConsultations;
          _tmpFreeConsultations = _cursor.getInt(_cursorIndexOfFreeConsultations);
          final int _tmpTotalConsultations;
          _tmpTotalConsultations = _cursor.getInt(_cursorIndexOfTotalConsultations);
          final int _tmpCalls;
          _tmpCalls = _cursor.getInt(_cursorIndexOfCalls);
          final int _tmpMessages;
          _tmpMessages = _cursor.getInt(_cursorIndexOfMessages);
          final int _tmpEPrescriptions;
          _tmpEPrescriptions = _cursor.getInt(_cursorIndexOfEPrescriptions);
          final int _tmpEReferrals;
          _tmpEReferrals = _cursor.getInt(_cursorIndexOfEReferrals);
          // The arguments follow the Statistics constructor order: gross, fees, net, paid, free,
          // total, calls, messages, ePrescriptions, eReferrals.
          _tmpTotals = new Statistics(_tmpGrossEarnings,_tmpPlatformFees,_tmpNetEarnings,_tmpPaidConsultations,_tmpFreeConsultations,_tmpTotalConsultations,_tmpCalls,_tmpMessages,_tmpEPrescriptions,_tmpEReferrals);
        }
        _result = new Dashboard(_tmpMonth,_tmpPractitionerUid,_tmpCurrency,_tmpTotals);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including a thrown column lookup; the statement stays
      // open for finalize.
      _cursor.close();
    }
  }
}
