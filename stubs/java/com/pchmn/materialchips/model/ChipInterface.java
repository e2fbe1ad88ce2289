// Replacement for com.pchmn.materialchips.model.ChipInterface (MaterialChipsInput, not served here),
// written from chat/contacts/ContactChip: what a chip shows.
package com.pchmn.materialchips.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ChipInterface {
  Object getId();

  Uri getAvatarUri();

  Drawable getAvatarDrawable();

  String getLabel();

  String getInfo();
}
