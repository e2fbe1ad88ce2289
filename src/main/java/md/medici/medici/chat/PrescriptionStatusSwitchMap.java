/*
 * Builds the same ordinal-to-number table as PrescriptionStatusOrdinalMap. PrescriptionStatus
 * values SENDING through ERROR map to 1 through 7 in the order listed, and any other constant
 * reads as 0.
 */
package md.medici.medici.chat;

import md.medici.medici.data.dto.PrescriptionStatus;

public final class PrescriptionStatusSwitchMap
{
    public static final int[] $SwitchMap$md$medici$medici$data$dto$PrescriptionStatus;
    
    static {
        // Sizing the array from values().length gives every constant's ordinal a slot, so no
        // lookup can fall outside the array.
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
