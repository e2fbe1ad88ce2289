/*
 * Static helpers for views: one sets a TextView's text only when the new value differs from what
 * it shows, and the other maps a boolean to VISIBLE or GONE.
 */
package md.medici.medici.utils;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewUtils {

  private static boolean textDiffers(@Nullable CharSequence text, @Nullable CharSequence other) {
    // Exactly one null counts as different, and both null count as equal.
    if ((text == null) != (other == null)) {
      return true;
    }
    if (text == null) {
      return false;
    }

    int length = text.length();
    if (length != other.length()) {
      return true;
    }

    for (int i = 0; i < length; i++) {
      if (text.charAt(i) != other.charAt(i))
        return true;
    }

    return false;
  }

  public static void setTextIfChanged(@NonNull TextView view, @Nullable CharSequence text) {
    final CharSequence currentText = view.getText();
    // The same reference, or null against empty current text, needs no update.
    if (text == currentText ||
            (text == null && currentText.length() == 0)) {
      return;
    }

    // Spanned input is checked with its own equals rather than with textDiffers, which compares
    // only characters.
    if (text instanceof Spanned) {
      if (text.equals(currentText))
        return;
    } else if (!textDiffers(text, currentText)) {
      return;
    }

    view.setText(text);
  }

  public static void setVisible(@NonNull View view, boolean visible) {
    // Hidden views use GONE, so they also give up their layout space.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
