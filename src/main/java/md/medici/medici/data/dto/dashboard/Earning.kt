/*
 * Stores one day's net earnings as both a serializable payload and a Room table row.
 */
package md.medici.medici.data.dto.dashboard

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.serialization.Serializable
import md.medici.medici.data.room.DateConverter
import md.medici.medici.utils.serializers.LocalDateSerializer
import java.time.LocalDate

/**
 * The date is the primary key, so the table holds at most one row per day.
 */
@Serializable
@Entity(tableName = "Earning")
@TypeConverters(DateConverter::class)
data class Earning(
    @PrimaryKey @Serializable(with = LocalDateSerializer::class) val date: LocalDate,
    val netEarnings: Int
)
