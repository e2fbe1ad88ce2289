/*
 * Loads at most one ProviderNetworkMember from a prepared Room statement. Unlike the DAO's
 * readMember, it requires every column to be present and reads them in full. The statement is held
 * for the object's life and released in finalize, so call() can be repeated until the object is
 * collected.
 */
package md.medici.medici.data.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import md.medici.medici.data.dto.Location;
import md.medici.medici.data.dto.payment.Price;
import md.medici.medici.data.dto.providerNetwork.ProviderNetworkMember;
import md.medici.medici.data.dto.providerNetwork.SharedNetworks;

class ProviderNetworkMemberQuery implements Callable<ProviderNetworkMember> {
    final RoomSQLiteQuery statement;
    final ProviderNetworkDao_Impl dao;

    ProviderNetworkMemberQuery(ProviderNetworkDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns the statement to Room's pool only on garbage collection. The object must stay
     * reachable while call() is in use.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public ProviderNetworkMember call() throws Exception {
        final RoomSQLiteQuery _internalQuery = this.statement;
        final Cursor _cursor = DBUtil.query(dao.database, _internalQuery, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is missing, so the query must select all
            // 18 columns. The readMember path would instead fall back to null or 0.
            final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
            final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfPrettyName = CursorUtil.getColumnIndexOrThrow(_cursor, "prettyName");
            final int _cursorIndexOfSpecialtyName = CursorUtil.getColumnIndexOrThrow(_cursor, "specialtyName");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfMemberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "memberIndex");
            final int _cursorIndexOfPhotoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "photoVersion");
            final int _cursorIndexOfPricingModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingModel");
            final int _cursorIndexOfSharedNetworks = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedNetworks");
            final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
            final int _cursorIndexOfNpi = CursorUtil.getColumnIndexOrThrow(_cursor, "npi");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final ProviderNetworkMember _result;
            // Only the first row is read. Any extra rows the query returns are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpUid;
                // getString returns null for SQL NULL, so absent names, ids and contact fields
                // come through as null.
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpPrettyName;
                _tmpPrettyName = _cursor.getString(_cursorIndexOfPrettyName);
                final String _tmpSpecialtyName;
                _tmpSpecialtyName = _cursor.getString(_cursorIndexOfSpecialtyName);
                final Location _tmpLocation;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfLocation);
                // The stored text is turned back into a Location by DataConverter, the same
                // converter the insert path uses in the opposite direction.
                _tmpLocation = DataConverter.toLocation(_tmp);
                final int _tmpIndex;
                // memberIndex is read as a primitive int, so it is not kept as a nullable value
                // the way photoVersion is.
                _tmpIndex = _cursor.getInt(_cursorIndexOfMemberIndex);
                final Integer _tmpPhotoVersion;
                // The isNull check keeps a stored NULL photoVersion as null rather than the 0 that
                // getInt would give.
                if (_cursor.isNull(_cursorIndexOfPhotoVersion)) {
                    _tmpPhotoVersion = null;
                } else {
                    _tmpPhotoVersion = _cursor.getInt(_cursorIndexOfPhotoVersion);
                }
                final Price _tmpPricingModel;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfPricingModel);
                _tmpPricingModel = DataConverter.toPrice(_tmp_1);
                final SharedNetworks _tmpSharedNetworks;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSharedNetworks);
                _tmpSharedNetworks = DataConverter.toSharedNetworks(_tmp_2);
                final String _tmpExternalId;
                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                final String _tmpNpi;
                _tmpNpi = _cursor.getString(_cursorIndexOfNpi);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                // The 14 constructor values are applied first. isMember, typeCode, areaCode and
                // page follow through setters, in the same split readMember uses.
                _result = new ProviderNetworkMember(_tmpUid, _tmpFirstName, _tmpLastName, _tmpPrettyName, _tmpSpecialtyName, _tmpLocation, _tmpIndex, _tmpPhotoVersion, _tmpPricingModel, _tmpSharedNetworks, _tmpExternalId, _tmpNpi, _tmpPhone, _tmpEmail);
                final Boolean _tmpIsMember;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsMember)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsMember);
                }
                // Non-zero means true, zero means false, and NULL stays null. For example, a
                // stored 2 reads as true.
                _tmpIsMember = _tmp_3 == null ? null : _tmp_3 != 0;
                _result.setMember(_tmpIsMember);
                final String _tmpTypeCode;
                _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
                _result.setTypeCode(_tmpTypeCode);
                final String _tmpAreaCode;
                _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                _result.setAreaCode(_tmpAreaCode);
                final int _tmpPage;
                _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                _result.setPage(_tmpPage);
            } else {
                // A query that matches no rows yields null, so callers must check the result
                // before using it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

}
