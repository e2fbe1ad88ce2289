/*
 * Describes one provider network member as a Room row in the ProviderNetwork table that can also
 * be serialized with kotlinx.serialization. Nested values are stored through the listed type
 * converters.
 */
package md.medici.medici.data.dto.providerNetwork

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.room.DataConverter
import md.medici.medici.data.room.EnumsConverter
import md.medici.medici.utils.extensions.clearDoctorName

/**
 * The index property is stored in the memberIndex column.
 */
@Serializable
@Entity(tableName = "ProviderNetwork")
@TypeConverters(DataConverter::class, EnumsConverter::class)
data class ProviderNetworkMember(
    @PrimaryKey
    val uid: String,
    var firstName: String? = null,
    var lastName: String? = null,
    val prettyName: String? = null,
    val specialtyName: String? = null,
    val location: Location? = null,
    @ColumnInfo(name = "memberIndex")
    var index: Int,
    val photoVersion: Int? = null,
    val pricingModel: Price? = null,
    val sharedNetworks: SharedNetworks? = null,
    val externalId: String? = null,
    val npi: String? = null,
    val phone: String? = null,
    val email: String? = null,
) {
    /**
     * Body properties are not constructor parameters, so they keep their defaults until assigned
     * after the object is created.
     */
    var isMember: Boolean? = null

    var typeCode: String? = null

    var areaCode: String? = null

    var page: Int = 0

    /**
     * Has no backing field, so it is neither stored by Room nor serialized, and it is null
     * whenever prettyName is null.
     */
    val fullName: String?
        get() = prettyName?.clearDoctorName()
}
