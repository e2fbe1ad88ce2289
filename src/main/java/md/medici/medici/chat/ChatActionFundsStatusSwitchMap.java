/*
 * Holds two lookup tables indexed by enum ordinal. The ChatAction table maps LEAVE_CHAT to 1 and
 * DELETE_CHAT to 2, and the FundsStatus table maps DECLINED_PAYMENT to 1 and NO_PAYMENT_METHOD to
 * 2.
 */
package md.medici.medici.chat;

import md.medici.medici.data.useCases.payment.FundsStatus;

public final class ChatActionFundsStatusSwitchMap
{
    public static final int[] $SwitchMap$md$medici$medici$chat$ChatAction;
    public static final int[] $SwitchMap$md$medici$medici$data$useCases$payment$FundsStatus;
    
    static {
        final int[] array = $SwitchMap$md$medici$medici$chat$ChatAction = new int[ChatAction.values().length];
        array[ChatAction.LEAVE_CHAT.ordinal()] = 1;
        array[ChatAction.DELETE_CHAT.ordinal()] = 2;
        ($SwitchMap$md$medici$medici$data$useCases$payment$FundsStatus = new int[FundsStatus.values().length])[FundsStatus.DECLINED_PAYMENT.ordinal()] = 1;
        ChatActionFundsStatusSwitchMap.$SwitchMap$md$medici$medici$data$useCases$payment$FundsStatus[FundsStatus.NO_PAYMENT_METHOD.ordinal()] = 2;
    }
}
