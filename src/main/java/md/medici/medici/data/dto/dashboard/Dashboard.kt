/*
 * Monthly earnings summary for a practitioner, with one row per YearMonth. kotlinx serialization
 * converts the month through YearMonthSerializer. Room stores the month through DateConverter and
 * flattens the fields of totals into the same row.
 */
package md.medici.medici.data.dto.dashboard

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.time.YearMonth
import kotlinx.serialization.Serializable
import md.medici.medici.data.room.DateConverter
import md.medici.medici.utils.serializers.YearMonthSerializer

@Serializable
@Entity(tableName = "Dashboard")
@TypeConverters(DateConverter::class)
data class Dashboard(
    @PrimaryKey @Serializable(with = YearMonthSerializer::class) val month: YearMonth,
    val practitionerUid: String,

    val currency: String,
    @Embedded val totals: Statistics,
){
    @Ignore var daily: Array<Earning> = arrayOf()
}
