/*
 * Defines a consultation record that is stored as a row of the Room table Consultations and also
 * passes through kotlinx serialization and Java serialization. The payment's fields are flattened
 * into this table's columns, and the two flags read the stored payment status.
 */
package md.medici.medici.data.dto

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import java.time.Instant

import kotlinx.serialization.Serializable

import md.medici.medici.data.dto.payment.PaymentStatus
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.room.DataConverter
import md.medici.medici.data.room.DateConverter
import md.medici.medici.data.room.EnumsConverter
import md.medici.medici.utils.serializers.InstantSerializer

/**
 * Fields with defaults may be left out of serialized input and then stay null, while dateTimeEnd
 * goes through a custom Instant serializer.
 */
@Serializable
@Entity(tableName = "Consultations")
@TypeConverters(DateConverter::class, DataConverter::class, EnumsConverter::class)
data class Consultation(
    @PrimaryKey val uid: String,
    @Serializable(with = InstantSerializer::class) val dateTimeEnd: Instant? = null,
    val patientId: String,
    val practitionerId: String,
    val specialtyId: String? = null,
    val paymentStatus: PaymentStatus? = null,
    val patient: Patient,
    val practitioner: Practitioner,
    @Embedded val payment: ConsultationPayment? = null,
    val cptCode: String? = null,
    val icd10Code: String? = null,
    val pricingModel: Price? = null,
) : java.io.Serializable {
    /**
     * A null paymentStatus makes both isFree and isPaymentDeclined false.
     */
    val isFree: Boolean
        get() = paymentStatus == PaymentStatus.FREE
    val isPaymentDeclined: Boolean
        get() = paymentStatus == PaymentStatus.REFUSED
}
