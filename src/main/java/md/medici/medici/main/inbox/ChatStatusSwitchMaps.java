/*
 * Holds four int tables that turn an enum constant into a small case number for switch statements
 * over ChatMessageContentType, HoldStatus and MessageInfoStatus. Each table is indexed by a
 * constant's ordinal() and filled once when the class is initialized. Listed constants get 1, 2, 3
 * and so on, and every other slot keeps Java's default 0, so a switch on table[value.ordinal()]
 * sends unlisted constants to its default branch.
 */
package md.medici.medici.main.inbox;

import md.medici.medici.data.dto.MessageInfoStatus;
import md.medici.medici.data.dto.chat.ChatMessageContentType;
import md.medici.medici.data.dto.payment.HoldStatus;

// Ordinal-to-case lookup tables used by switch statements over these enums.
public final class ChatStatusSwitchMaps {
  /**
   * Initialized in its own declaration, which runs before the static block below writes into it.
   * It is sized by values().length, so any constant's ordinal is a valid index.
   */
  public static final int[] $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType = new int[ChatMessageContentType.values().length];

  public static final int[] $SwitchMap$md$medici$medici$data$dto$payment$HoldStatus;

  public static final int[] $SwitchMap$md$medici$medici$data$dto$MessageInfoStatus;

  /**
   * Second table over MessageInfoStatus, separate from the one above, covering STARTED and ENDED.
   * In this table MISSING and PROVIDED map to 0, just as STARTED and ENDED do in the other.
   */
  public static final int[] $SwitchMap$md$medici$medici$data$dto$MessageInfoStatus$;

  static {
    // Indices come from ordinal() at initialization time, so reordering the enum's constants keeps
    // the tables right. Renaming or removing a listed constant stops this class from compiling.
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.CONNECT.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.OLD_CALL_STARTED.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.CALL_STARTED.ordinal()] = 3;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.DISCONNECT.ordinal()] = 4;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.OLD_CALL_ENDED.ordinal()] = 5;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.CALL_ENDED.ordinal()] = 6;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.E_REFERRAL.ordinal()] = 7;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.PRESCRIPTION_STATUS.ordinal()] = 8;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.E_PRESCRIPTION.ordinal()] = 9;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.CONSULTATION_PAYMENT.ordinal()] = 10;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.TEXT.ordinal()] = 11;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.SMS.ordinal()] = 12;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.CHAT_RENAMED.ordinal()] = 13;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.USERS_JOINING.ordinal()] = 14;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.USERS_LEAVING.ordinal()] = 15;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.USER_REGISTERED.ordinal()] = 16;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.USER_WAITING_RESPONSE.ordinal()] = 17;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.CHAT_ADMIN_CHANGED.ordinal()] = 18;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.PATIENT_INFO_MISSING.ordinal()] = 19;
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.WAITING_ROOM_MEETING.ordinal()] = 20;
    // For example, CARD_HOLD_STATUS, the last listed type, maps to 21, while a content type added
    // to the enum later would sit at 0.
    $SwitchMap$md$medici$medici$data$dto$chat$ChatMessageContentType[ChatMessageContentType.CARD_HOLD_STATUS.ordinal()] = 21;
    // Unlike the first table, this one is allocated inside the static block, after the
    // content-type entries are written. The order between tables does not matter, since none reads
    // another.
    $SwitchMap$md$medici$medici$data$dto$payment$HoldStatus = new int[HoldStatus.values().length];
    $SwitchMap$md$medici$medici$data$dto$payment$HoldStatus[HoldStatus.SUCCESS.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$payment$HoldStatus[HoldStatus.FAILED.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$payment$HoldStatus[HoldStatus.RESOLVED.ordinal()] = 3;
    $SwitchMap$md$medici$medici$data$dto$MessageInfoStatus = new int[MessageInfoStatus.values().length];
    $SwitchMap$md$medici$medici$data$dto$MessageInfoStatus[MessageInfoStatus.MISSING.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$MessageInfoStatus[MessageInfoStatus.PROVIDED.ordinal()] = 2;
    $SwitchMap$md$medici$medici$data$dto$MessageInfoStatus$ = new int[MessageInfoStatus.values().length];
    $SwitchMap$md$medici$medici$data$dto$MessageInfoStatus$[MessageInfoStatus.STARTED.ordinal()] = 1;
    $SwitchMap$md$medici$medici$data$dto$MessageInfoStatus$[MessageInfoStatus.ENDED.ordinal()] = 2;
  }
}
