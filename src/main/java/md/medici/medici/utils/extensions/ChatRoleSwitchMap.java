package md.medici.medici.utils.extensions;

import md.medici.medici.data.dto.chat.ChatRole;

/** Ordinal lookup table for switches over {@link ChatRole}. */
public final class ChatRoleSwitchMap {
  /**
   * Only PRACTITIONER is set, to 1. Other roles read 0 and reach the default.
   */
  public static final int[] $SwitchMap$md$medici$medici$data$dto$chat$ChatRole = new int[ChatRole.values().length];

  static {
    $SwitchMap$md$medici$medici$data$dto$chat$ChatRole[ChatRole.PRACTITIONER.ordinal()] = 1;
  }
}
