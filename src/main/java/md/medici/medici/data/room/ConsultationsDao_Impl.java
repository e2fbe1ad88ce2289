/*
 * Maps Consultation objects to and from the Consultations table. Plain fields are stored as
 * columns, and converters turn the end time, the enums and the nested objects into storable
 * values. The embedded payment is flattened into the price and currency columns. Writes go through
 * one insertion adapter, each call inside its own transaction. Fixed lookups by uid come as a live
 * Observable or as a one-shot Maybe, and the two build results with the same strict column
 * mapping. Raw-query paging uses a lenient row converter that accepts any subset of columns. Raw
 * counts are re-queried each time the table changes.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import md.medici.medici.data.dto.Consultation;
import md.medici.medici.data.dto.ConsultationPayment;
import md.medici.medici.data.dto.Currency;
import md.medici.medici.data.dto.Patient;
import md.medici.medici.data.dto.Practitioner;
import md.medici.medici.data.dto.payment.PaymentStatus;
import md.medici.medici.data.dto.payment.Price;

public final class ConsultationsDao_Impl implements ConsultationDao {
  private final RoomDatabase database;

  /**
   * Shared by insertConsultation and insertConsultations, so single and batch writes bind values
   * the same way.
   */
  private final EntityInsertionAdapter<Consultation> insertionAdapter;

  public ConsultationsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Consultation>(database) {
      @Override
      public String createQuery() {
        // There are 13 placeholders. The last two, price and currency, carry the embedded
        // ConsultationPayment, not a column of their own on Consultation.
        return "INSERT OR REPLACE INTO `Consultations` (`uid`,`dateTimeEnd`,`patientId`,`practitionerId`,`specialtyId`,`paymentStatus`,`patient`,`practitioner`,`cptCode`,`icd10Code`,`pricingModel`,`price`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Consultation value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        final Long _tmp;
        // The end time is stored as a Long from DateConverter. If the converter gives null, the
        // column is NULL.
        _tmp = DateConverter.fromInstant(value.getDateTimeEnd());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientId());
        }
        if (value.getPractitionerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPractitionerId());
        }
        if (value.getSpecialtyId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpecialtyId());
        }
        final String _tmp_1;
        // The payment status enum is stored as text from EnumsConverter. It is not the same thing
        // as the price and currency columns bound at the end.
        _tmp_1 = EnumsConverter.fromPaymentStatus(value.getPaymentStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        // Patient and practitioner are each turned into one string by DataConverter and kept in a
        // single column, so their inner fields cannot be queried in SQL.
        _tmp_2 = DataConverter.fromPatient(value.getPatient());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = DataConverter.fromPractitioner(value.getPractitioner());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getCptCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCptCode());
        }
        if (value.getIcd10Code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIcd10Code());
        }
        final String _tmp_4;
        // The pricing model comes from getPricingModel and goes in the pricingModel column. It is
        // separate from the price column, which comes from the payment.
        _tmp_4 = DataConverter.fromPrice(value.getPricingModel());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final ConsultationPayment _tmpPayment = value.getPayment();
        // A null payment writes NULL to both of its columns, and the readers treat that as no
        // payment. A payment with a price of 500 and a null currency writes 500 and NULL, and
        // reads back as a payment.
        if (_tmpPayment != null) {
          stmt.bindLong(12, _tmpPayment.getPrice());
          final String _tmp_5;
          _tmp_5 = EnumsConverter.fromCurrency(_tmpPayment.getCurrency());
          if (_tmp_5 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_5);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
  }

  @Override
  public void insertConsultation(Consultation consultation) {
    // A single insert still runs in a transaction, so a failure rolls back and observers are
    // notified only after a commit.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(consultation);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertConsultations(List<Consultation> consultations) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // The whole list is written or none of it. An exception on any element rolls back the ones
    // already bound.
    try {
      insertionAdapter.insert(consultations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Observable<Consultation> observeById(String uid) {
    // Price and currency are selected without a table prefix and come first. Columns are looked up
    // by name below, so the order of the SELECT list does not matter.
    final String _sql = "SELECT `price`, `currency`, `Consultations`.`uid` AS `uid`, `Consultations`.`dateTimeEnd` AS `dateTimeEnd`, `Consultations`.`patientId` AS `patientId`, `Consultations`.`practitionerId` AS `practitionerId`, `Consultations`.`specialtyId` AS `specialtyId`, `Consultations`.`paymentStatus` AS `paymentStatus`, `Consultations`.`patient` AS `patient`, `Consultations`.`practitioner` AS `practitioner`, `Consultations`.`cptCode` AS `cptCode`, `Consultations`.`icd10Code` AS `icd10Code`, `Consultations`.`pricingModel` AS `pricingModel` FROM Consultations WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and uid=NULL matches no row, so the callable returns null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The query runs again on subscription and after each invalidation of Consultations, so an
    // insert or replace of any consultation starts a new read.
    return RxRoom.createObservable(database, false, new String[]{
        "Consultations"}, new Callable<Consultation>() {
      @Override
      public Consultation call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing, so a change to the SELECT list
          // that drops a mapped column fails at read time.
          final int _cursorIndexOfConsultationPaymentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfConsultationPaymentCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDateTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeEnd");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfPractitionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "practitionerId");
          final int _cursorIndexOfSpecialtyId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialtyId");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "patient");
          final int _cursorIndexOfPractitioner = CursorUtil.getColumnIndexOrThrow(_cursor, "practitioner");
          final int _cursorIndexOfCptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cptCode");
          final int _cursorIndexOfIcd10Code = CursorUtil.getColumnIndexOrThrow(_cursor, "icd10Code");
          final int _cursorIndexOfPricingModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingModel");
          final Consultation _result;
          // Only the first row is mapped. The callable returns null when no row matches the uid.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final Instant _tmpDateTimeEnd;
            final Long _tmp;
            // A NULL timestamp is passed on to DateConverter.toInstant as null, not as the 0 that
            // getLong would give.
            if (_cursor.isNull(_cursorIndexOfDateTimeEnd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateTimeEnd);
            }
            _tmpDateTimeEnd = DateConverter.toInstant(_tmp);
            final String _tmpPatientId;
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            final String _tmpPractitionerId;
            _tmpPractitionerId = _cursor.getString(_cursorIndexOfPractitionerId);
            final String _tmpSpecialtyId;
            _tmpSpecialtyId = _cursor.getString(_cursorIndexOfSpecialtyId);
            final PaymentStatus _tmpPaymentStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPaymentStatus);
            _tmpPaymentStatus = EnumsConverter.toPaymentStatus(_tmp_1);
            final Patient _tmpPatient;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPatient);
            _tmpPatient = DataConverter.toPatient(_tmp_2);
            final Practitioner _tmpPractitioner;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPractitioner);
            _tmpPractitioner = DataConverter.toPractitioner(_tmp_3);
            final String _tmpCptCode;
            _tmpCptCode = _cursor.getString(_cursorIndexOfCptCode);
            final String _tmpIcd10Code;
            _tmpIcd10Code = _cursor.getString(_cursorIndexOfIcd10Code);
            final Price _tmpPricingModel;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPricingModel);
            _tmpPricingModel = DataConverter.toPrice(_tmp_4);
            final ConsultationPayment _tmpPayment;
            // A payment is built unless both columns are NULL. A row with price NULL and currency
            // NULL gives a null payment. A row with price 500 and currency NULL gives a payment of
            // 500 with whatever toCurrency returns for null.
            if ( ! (_cursor.isNull(_cursorIndexOfConsultationPaymentPrice) && _cursor.isNull(_cursorIndexOfConsultationPaymentCurrency))) {
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfConsultationPaymentPrice);
              final Currency _tmpCurrency;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfConsultationPaymentCurrency);
              _tmpCurrency = EnumsConverter.toCurrency(_tmp_5);
              _tmpPayment = new ConsultationPayment(_tmpPrice,_tmpCurrency);
            }  else  {
              _tmpPayment = null;
            }
            // The constructor takes the payment after the practitioner and before cptCode, which
            // differs from the column order used on insert.
            _result = new Consultation(_tmpUid,_tmpDateTimeEnd,_tmpPatientId,_tmpPractitionerId,_tmpSpecialtyId,_tmpPaymentStatus,_tmpPatient,_tmpPractitioner,_tmpPayment,_tmpCptCode,_tmpIcd10Code,_tmpPricingModel);
          }  else  {
            _result = null;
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

  @Override
  public Maybe<Consultation> findById(String uid) {
    final String _sql = "SELECT `price`, `currency`, `Consultations`.`uid` AS `uid`, `Consultations`.`dateTimeEnd` AS `dateTimeEnd`, `Consultations`.`patientId` AS `patientId`, `Consultations`.`practitionerId` AS `practitionerId`, `Consultations`.`specialtyId` AS `specialtyId`, `Consultations`.`paymentStatus` AS `paymentStatus`, `Consultations`.`patient` AS `patient`, `Consultations`.`practitioner` AS `practitioner`, `Consultations`.`cptCode` AS `cptCode`, `Consultations`.`icd10Code` AS `icd10Code`, `Consultations`.`pricingModel` AS `pricingModel` FROM Consultations WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Unlike observeById, the query runs once per subscription and does not watch the table. A
    // null result makes the Maybe complete empty, with no value.
    return Maybe.fromCallable(new Callable<Consultation>() {
      @Override
      public Consultation call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfConsultationPaymentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfConsultationPaymentCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDateTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeEnd");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfPractitionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "practitionerId");
          final int _cursorIndexOfSpecialtyId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialtyId");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "patient");
          final int _cursorIndexOfPractitioner = CursorUtil.getColumnIndexOrThrow(_cursor, "practitioner");
          final int _cursorIndexOfCptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cptCode");
          final int _cursorIndexOfIcd10Code = CursorUtil.getColumnIndexOrThrow(_cursor, "icd10Code");
          final int _cursorIndexOfPricingModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingModel");
          final Consultation _result;
          // This maps a row in the same way as observeById, so a change to one mapping must be
          // made in both.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final Instant _tmpDateTimeEnd;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateTimeEnd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateTimeEnd);
            }
            _tmpDateTimeEnd = DateConverter.toInstant(_tmp);
            final String _tmpPatientId;
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            final String _tmpPractitionerId;
            _tmpPractitionerId = _cursor.getString(_cursorIndexOfPractitionerId);
            final String _tmpSpecialtyId;
            _tmpSpecialtyId = _cursor.getString(_cursorIndexOfSpecialtyId);
            final PaymentStatus _tmpPaymentStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPaymentStatus);
            _tmpPaymentStatus = EnumsConverter.toPaymentStatus(_tmp_1);
            final Patient _tmpPatient;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPatient);
            _tmpPatient = DataConverter.toPatient(_tmp_2);
            final Practitioner _tmpPractitioner;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPractitioner);
            _tmpPractitioner = DataConverter.toPractitioner(_tmp_3);
            final String _tmpCptCode;
            _tmpCptCode = _cursor.getString(_cursorIndexOfCptCode);
            final String _tmpIcd10Code;
            _tmpIcd10Code = _cursor.getString(_cursorIndexOfIcd10Code);
            final Price _tmpPricingModel;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPricingModel);
            _tmpPricingModel = DataConverter.toPrice(_tmp_4);
            final ConsultationPayment _tmpPayment;
            if ( ! (_cursor.isNull(_cursorIndexOfConsultationPaymentPrice) && _cursor.isNull(_cursorIndexOfConsultationPaymentCurrency))) {
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfConsultationPaymentPrice);
              final Currency _tmpCurrency;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfConsultationPaymentCurrency);
              _tmpCurrency = EnumsConverter.toCurrency(_tmp_5);
              _tmpPayment = new ConsultationPayment(_tmpPrice,_tmpCurrency);
            }  else  {
              _tmpPayment = null;
            }
            _result = new Consultation(_tmpUid,_tmpDateTimeEnd,_tmpPatientId,_tmpPractitionerId,_tmpSpecialtyId,_tmpPaymentStatus,_tmpPatient,_tmpPractitioner,_tmpPayment,_tmpCptCode,_tmpIcd10Code,_tmpPricingModel);
          }  else  {
            _result = null;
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

  @Override
  public DataSource.Factory<Integer, Consultation> pageRawQuery(final SupportSQLiteQuery query) {
    // Each call to create returns a fresh data source. Paging needs a new one after an invalidated
    // source is dropped.
    return new DataSource.Factory<Integer, Consultation>() {
      @Override
      public LimitOffsetDataSource<Consultation> create() {
        // The caller's query is wrapped with limit and offset paging. The source is tied to the
        // Consultations table, so changes to that table invalidate it.
        return new LimitOffsetDataSource<Consultation>(database, query, false, "Consultations") {
          @Override
          protected List<Consultation> convertRows(Cursor cursor) {
            // The lenient converter is used because a raw query may project only some of the
            // columns, and strict lookups would throw.
            final List<Consultation> _result = new ArrayList<Consultation>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Consultation _item;
              _item = __entityCursorConverter_mdMediciMediciDataDtoConsultation(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public int executeRawUpdate(SupportSQLiteQuery query) {
    // Runs the statement as a query and returns the first column of the first row as an int, or 0
    // when no row comes back. No transaction is opened here.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Observable<Integer> observeRawCount(SupportSQLiteQuery query) {
    // The caller's query is run again after each invalidation of Consultations. It is owned by the
    // caller, so nothing is released here.
    return RxRoom.createObservable(database, false, new String[]{"Consultations"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
          final Integer _result;
          // Gives null when the query returns no row or a NULL first column. Otherwise the value
          // is read as an int, so a larger number is cut to fit.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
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
   * Builds a Consultation from the cursor's current row. getColumnIndex gives -1 for a column the
   * projection lacks, and each such field falls back to null, so partial projections still map. A
   * selection of only uid and patientId yields a Consultation with all other fields null and no
   * payment.
   */
  private Consultation __entityCursorConverter_mdMediciMediciDataDtoConsultation(Cursor cursor) {
    final int _cursorIndexOfUid = cursor.getColumnIndex("uid");
    final int _cursorIndexOfDateTimeEnd = cursor.getColumnIndex("dateTimeEnd");
    final int _cursorIndexOfPatientId = cursor.getColumnIndex("patientId");
    final int _cursorIndexOfPractitionerId = cursor.getColumnIndex("practitionerId");
    final int _cursorIndexOfSpecialtyId = cursor.getColumnIndex("specialtyId");
    final int _cursorIndexOfPaymentStatus = cursor.getColumnIndex("paymentStatus");
    final int _cursorIndexOfPatient = cursor.getColumnIndex("patient");
    final int _cursorIndexOfPractitioner = cursor.getColumnIndex("practitioner");
    final int _cursorIndexOfCptCode = cursor.getColumnIndex("cptCode");
    final int _cursorIndexOfIcd10Code = cursor.getColumnIndex("icd10Code");
    final int _cursorIndexOfPricingModel = cursor.getColumnIndex("pricingModel");
    final int _cursorIndexOfConsultationPaymentPrice = cursor.getColumnIndex("price");
    final int _cursorIndexOfConsultationPaymentCurrency = cursor.getColumnIndex("currency");

    final String _tmpUid;
    // A missing column gives null instead of an exception. This is what lets pageRawQuery accept
    // projections of any shape.
    if (_cursorIndexOfUid == -1) {
      _tmpUid = null;
    } else {
      _tmpUid = cursor.getString(_cursorIndexOfUid);
    }

    final Instant _tmpDateTimeEnd;
    if (_cursorIndexOfDateTimeEnd == -1) {
      _tmpDateTimeEnd = null;
    } else {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfDateTimeEnd)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfDateTimeEnd);
      }
      // As on insert, the stored Long goes back through DateConverter. A present but NULL column
      // becomes a null Long first.
      _tmpDateTimeEnd = DateConverter.toInstant(_tmp);
    }

    final String _tmpPatientId;
    if (_cursorIndexOfPatientId == -1) {
      _tmpPatientId = null;
    } else {
      _tmpPatientId = cursor.getString(_cursorIndexOfPatientId);
    }

    final String _tmpPractitionerId;
    if (_cursorIndexOfPractitionerId == -1) {
      _tmpPractitionerId = null;
    } else {
      _tmpPractitionerId = cursor.getString(_cursorIndexOfPractitionerId);
    }

    final String _tmpSpecialtyId;
    if (_cursorIndexOfSpecialtyId == -1) {
      _tmpSpecialtyId = null;
    } else {
      _tmpSpecialtyId = cursor.getString(_cursorIndexOfSpecialtyId);
    }

    final PaymentStatus _tmpPaymentStatus;
    if (_cursorIndexOfPaymentStatus == -1) {
      _tmpPaymentStatus = null;
    } else {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfPaymentStatus);
      _tmpPaymentStatus = EnumsConverter.toPaymentStatus(_tmp_1);
    }

    final Patient _tmpPatient;
    if (_cursorIndexOfPatient == -1) {
      _tmpPatient = null;
    } else {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfPatient);
      _tmpPatient = DataConverter.toPatient(_tmp_2);
    }

    final Practitioner _tmpPractitioner;
    if (_cursorIndexOfPractitioner == -1) {
      _tmpPractitioner = null;
    } else {
      final String _tmp_3;
      _tmp_3 = cursor.getString(_cursorIndexOfPractitioner);
      _tmpPractitioner = DataConverter.toPractitioner(_tmp_3);
    }

    final String _tmpCptCode;
    if (_cursorIndexOfCptCode == -1) {
      _tmpCptCode = null;
    } else {
      _tmpCptCode = cursor.getString(_cursorIndexOfCptCode);
    }

    final String _tmpIcd10Code;
    if (_cursorIndexOfIcd10Code == -1) {
      _tmpIcd10Code = null;
    } else {
      _tmpIcd10Code = cursor.getString(_cursorIndexOfIcd10Code);
    }

    final Price _tmpPricingModel;
    if (_cursorIndexOfPricingModel == -1) {
      _tmpPricingModel = null;
    } else {
      final String _tmp_4;
      _tmp_4 = cursor.getString(_cursorIndexOfPricingModel);
      _tmpPricingModel = DataConverter.toPrice(_tmp_4);
    }

    // The embedded payment exists only if at least one of its columns is present and non-null
    final ConsultationPayment _tmpPayment;
    if (((_cursorIndexOfConsultationPaymentPrice == -1 || cursor.isNull(_cursorIndexOfConsultationPaymentPrice)) && (_cursorIndexOfConsultationPaymentCurrency == -1 || cursor.isNull(_cursorIndexOfConsultationPaymentCurrency)))) {
      _tmpPayment = null;
    } else {

      final int _tmpPrice;
      // The price column being absent while currency is present and non-null gives a price of 0,
      // because the int field cannot hold null.
      if (_cursorIndexOfConsultationPaymentPrice == -1) {
        _tmpPrice = 0;
      } else {
        _tmpPrice = cursor.getInt(_cursorIndexOfConsultationPaymentPrice);
      }

      final Currency _tmpCurrency;
      // The currency column being absent while price is present gives a payment with a null
      // currency. A present but NULL currency still goes through EnumsConverter.toCurrency.
      if (_cursorIndexOfConsultationPaymentCurrency == -1) {
        _tmpCurrency = null;
      } else {
        final String _tmp_5;
        _tmp_5 = cursor.getString(_cursorIndexOfConsultationPaymentCurrency);
        _tmpCurrency = EnumsConverter.toCurrency(_tmp_5);
      }

      _tmpPayment = new ConsultationPayment(_tmpPrice, _tmpCurrency);
    }

    // The argument order matches the strict readers, with the payment between practitioner and
    // cptCode.
    return new Consultation(_tmpUid, _tmpDateTimeEnd, _tmpPatientId, _tmpPractitionerId, _tmpSpecialtyId, _tmpPaymentStatus, _tmpPatient, _tmpPractitioner, _tmpPayment, _tmpCptCode, _tmpIcd10Code, _tmpPricingModel);
  }
}
