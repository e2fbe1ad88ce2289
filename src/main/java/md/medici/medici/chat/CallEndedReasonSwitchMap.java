/*
 * Builds a lookup table indexed by CallEndedReason ordinal: ENDED maps to 1, DECLINED to 2 and
 * MISSED to 3, and any other constant reads as 0.
 */
package md.medici.medici.chat;

import md.medici.medici.data.dto.CallEndedReason;

public final class CallEndedReasonSwitchMap
{
    public static final int[] $SwitchMap$md$medici$medici$data$dto$CallEndedReason;
    
    static {
        final int[] array = $SwitchMap$md$medici$medici$data$dto$CallEndedReason = new int[CallEndedReason.values().length];
        array[CallEndedReason.ENDED.ordinal()] = 1;
        array[CallEndedReason.DECLINED.ordinal()] = 2;
        array[CallEndedReason.MISSED.ordinal()] = 3;
    }
}
