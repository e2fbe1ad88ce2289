/*
 * Binds the item_consult_summary_payment_section layout, a LinearLayout root, to a background
 * view, a declined button and two text views. Only the three-argument inflate exists, and it hands
 * the inflated root to bind. bind checks five ids in order and throws a NullPointerException
 * naming the first missing one. The header text must be present but is not reachable from the
 * binding.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

/**
 * Field names do not always match ids. background comes from R.id.bg, priceText (the price value)
 * from price_text, and priceTextView (the label shown when declined) from status_text.
 */
public final class ItemConsultSummaryPaymentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final MaterialButton declinedTextView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTextView;

  /**
   * headerTextView is accepted but not stored, so of the five looked-up views four end up in
   * fields.
   */
  private ItemConsultSummaryPaymentSectionBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull MaterialButton declinedTextView, @NonNull TextView headerTextView,
      @NonNull TextView priceTextView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.background = background;
    this.declinedTextView = declinedTextView;
    this.priceText = priceTextView;
    this.priceTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultSummaryPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consult_summary_payment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultSummaryPaymentSectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.declined_text_view;
      // The view under declined_text_view must be a MaterialButton or a subclass, since assigning
      // findViewById's generic result to this type otherwise throws ClassCastException.
      MaterialButton declinedTextView = rootView.findViewById(id);
      if (declinedTextView == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type throws ClassCastException
      // after all five lookups succeed.
      return new ItemConsultSummaryPaymentSectionBinding((LinearLayout) rootView, background,
          declinedTextView, headerTextView, priceTextView, statusTextView);
    }
    // Only a break reaches here, with id left at the first lookup that returned null, e.g. R.id.bg
    // when the background is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
