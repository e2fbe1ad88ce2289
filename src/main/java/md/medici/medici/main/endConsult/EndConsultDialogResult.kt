/*
 * Builds the three dialog states shown around ending a consult. Each state fills
 * ResultDialogViewModel with an image, strings resolved from the given Context, and a main and
 * optional secondary EndConsultAction. The image size defaults to BIG, and the footer defaults to
 * null. Callers choose a state by constructing the matching subclass.
 */
package md.medici.medici.main.endConsult

import android.content.Context
import com.medici.R
import md.medici.medici.resultDialog.ImageSize
import md.medici.medici.resultDialog.ResultDialogViewModel

/**
 * The main action is enabled by default, and a null secondaryAction means only one button is
 * offered.
 */
internal sealed class EndConsultDialogResult(
    override val image: Int,
    override val imageSize: ImageSize = ImageSize.BIG,
    override val title: String,
    override val message: String,
    override val footer: CharSequence? = null,
    override val mainAction: EndConsultAction,
    override val mainActionEnabled: Boolean = true,
    override val secondaryAction: EndConsultAction?
) : ResultDialogViewModel<EndConsultAction> {

    /**
     * If hasFreeMessages is true, the main button waives the charge (FreeConsultAction). Otherwise
     * it is EndAndBillAction. Keep chatting is always the secondary choice.
     */
    class PrescriptionSentResult(context: Context, hasFreeMessages: Boolean) :
        EndConsultDialogResult(
            image = R.drawable.pill_with_background,
            title = context.getString(R.string.prescription_sent),
            message = context.getString(R.string.prescription_sent_description),
            mainAction = if (hasFreeMessages) EndConsultAction.FreeConsultAction(context)
            else EndConsultAction.EndAndBillAction(context),
            secondaryAction = EndConsultAction.KeepChattingAction(context)
        )

    /**
     * Offers billing the given price or making the consult free.
     */
    class ConsultEndedResult(context: Context, price: String) : EndConsultDialogResult(
        image = R.drawable.ic_success_themed,
        title = context.getString(R.string.consult_ended),
        message = context.getString(R.string.consult_ended_description),
        mainAction = EndConsultAction.BillNowAction(context, price),
        secondaryAction = EndConsultAction.FreeConsultAction(context)
    )

    /**
     * Has only an OK button because secondaryAction is null.
     */
    class FreeConsultEndedResult(context: Context) : EndConsultDialogResult(
        image = R.drawable.ic_success_themed,
        title = context.getString(R.string.consult_ended2),
        message = context.getString(R.string.free_consult_ended_description),
        mainAction = EndConsultAction.ConsultOkAction(context),
        secondaryAction = null
    )
}
