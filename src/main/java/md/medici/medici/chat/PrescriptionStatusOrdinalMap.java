/*
 * Builds a lookup table indexed by PrescriptionStatus ordinal. SENDING, ENTERED, PRINTED, PENDING,
 * ALMOST_SENT, SENT and ERROR map to 1 through 7 in that order, and any other constant reads as 0.
 */
package md.medici.medici.chat;

import md.medici.medici.data.dto.PrescriptionStatus;

public final class PrescriptionStatusOrdinalMap
{
    public static final int[] $SwitchMap$md$medici$medici$data$dto$PrescriptionStatus;
    
    static {
        // Sizing the array from values() leaves a valid index for every constant's ordinal.
        final int[] array = $SwitchMap$md$medici$medici$data$dto$PrescriptionStatus = new int[PrescriptionStatus.values().length];
        array[PrescriptionStatus.SENDING.ordinal()] = 1;
        array[PrescriptionStatus.ENTERED.ordinal()] = 2;
        array[PrescriptionStatus.PRINTED.ordinal()] = 3;
        array[PrescriptionStatus.PENDING.ordinal()] = 4;
        array[PrescriptionStatus.ALMOST_SENT.ordinal()] = 5;
        array[PrescriptionStatus.SENT.ordinal()] = 6;
        array[PrescriptionStatus.ERROR.ordinal()] = 7;
    }
}
