/*
 * Decides a FundsStatus for the current patient. A patient with payments gets DECLINED_PAYMENT or
 * OK from the declined flag. A patient without payments is checked against the first price the
 * request emits. Each patient emission from CurrentPatientHandler yields a new status.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable

import java.util.Optional

import javax.inject.Inject

import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import md.medici.medici.utils.extensions.orNull

class CheckFundsHandler @Inject constructor(
    private val currentPatientHandler: CurrentPatientHandler
) : UseCaseHandler<Observable<FundsStatus>, CheckFunds> {

    override fun execute(useCase: CheckFunds): Observable<FundsStatus> {
        return this.currentPatientHandler.execute(CurrentPatient()).flatMap { patient ->
            when {
                // Only the first price is used. Each new patient emission subscribes to the price
                // stream again and takes its first item.
                !patient.hasPayments -> useCase.price.take(1).map { hasEnoughFunds(patient, it) }
                patient.hasDeclinedPayments -> Observable.just(FundsStatus.DECLINED_PAYMENT)
                else -> Observable.just(FundsStatus.OK)
            }
        }
    }

    /**
     * An absent price, or an amount of 0, counts as OK without any credit check. Otherwise, for
     * example with an amount of 50 that the patient lacks credits for, the result is
     * NO_PAYMENT_METHOD.
     */
    private fun hasEnoughFunds(patient: Patient, optional: Optional<Price>): FundsStatus {
        return optional.orNull()?.let {
            if (it.amount == 0) {
                FundsStatus.OK
            } else {
                if (!patient.hasEnoughCredits(it)) FundsStatus.NO_PAYMENT_METHOD
                else FundsStatus.OK
            }
        } ?: FundsStatus.OK
    }
}
