/*
 * Builds the fixed list of rows for a consultation summary screen. It turns the practitioner's
 * name, specialty and picture into a header, and turns the consultation's end time into a date
 * row. It adds a payment row and separator rows between them. All rows are built once in init, so
 * a changed consultation needs a new instance. Clicks on the payment row go straight to the
 * supplied DeclinedPaymentClickListener.
 */
package md.medici.medici.main.settings.consultSummary

import android.content.Context
import com.medici.R
import md.medici.medici.data.dto.Consultation
import md.medici.medici.utils.extensions.time.atDeviceZone
import md.medici.medici.utils.extensions.time.dateFormat
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.ConsultationSummaryPaymentRowViewModel
import md.medici.medici.utils.recyclerView.models.SimpleProfileSectionRowViewModel
import md.medici.medici.utils.recyclerView.models.UserInfoHeaderViewModel

class ConsultSummaryAdapterModel(
    val context: Context,
    val consultation: Consultation,
    val specialtyName: String,
    val consultSummaryListener: DeclinedPaymentClickListener
) : AdapterModel<ConsultSummaryItemLayout> {

    override val items: Array<ConsultSummaryItemLayout>

    init {
        val userInfoModel = UserInfoHeaderViewModel(
            consultation.practitioner.fullName,
            specialtyName,
            consultation.practitioner.pictureUrl
        )
        // The payment row's callback hands its argument on unchanged to the listener's
        // onDeclinedPaymentClick.
        val paymentModel = ConsultationSummaryPaymentRowViewModel(context, consultation) {
            consultSummaryListener.onDeclinedPaymentClick(it)
        }
        // The embedded newline puts the weekday and date on one line and the hour and minute with
        // AM/PM on the next.
        val formatter = "EEEE, MMMM d, yyyy \nh:mm a".dateFormat()
        // Falls back to "-" when the consultation has no end time
        val dateText = consultation.dateTimeEnd?.atDeviceZone?.let { formatter.format(it) } ?: "-"
        // The adapter shows rows in this order: header, separator, date, separator, payment,
        // separator.
        items = arrayOf(
            ConsultSummaryItemLayout.UserInfoHeaderItem(userInfoModel),
            ConsultSummaryItemLayout.SeparatorItem(),
            ConsultSummaryItemLayout.SimpleProfileSectionItem(
                SimpleProfileSectionRowViewModel(
                    R.string.date,
                    dateText
                )
            ),
            ConsultSummaryItemLayout.SeparatorItem(),
            ConsultSummaryItemLayout.PaymentSectionItem(paymentModel),
            ConsultSummaryItemLayout.SeparatorItem()
        )
    }
}
