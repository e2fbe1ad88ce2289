package md.medici.medici.main.endConsult

import java.io.Serializable
import md.medici.medici.resultDialog.ResultDialogAction

/**
 * What the practitioner chose when ending a consult, from an end-consult dialog or returned as a
 * result extra keyed by this type's simple name.
 */
sealed interface EndConsultDialogAction : ResultDialogAction, Serializable {
    /** End the consult and charge its price. */
    interface ChargeAndEnd : EndConsultDialogAction
    /** End the consult as free. */
    interface WaiveAndEnd : EndConsultDialogAction
    /** End a consult that has nothing to charge. */
    interface EndWithoutCharge : EndConsultDialogAction
    /** Go on to the end-consult flow. */
    interface EndConsult : EndConsultDialogAction
    /** Close without ending. */
    interface Close : EndConsultDialogAction
}
