/*
 * Wraps the card-details form layout, giving typed access to the holder, number, expiration and
 * CVV inputs with their enclosing TextInputLayouts, two checkboxes, descriptive text, a top banner
 * and a loading button panel. inflate always inflates unattached, optionally adds the root to a
 * parent, and delegates to bind. bind resolves every required view by ID in declaration order and
 * throws on the first one that is absent. The button panel and banner are themselves wrapped by
 * LoadingButtonBinding and SingleTextBinding2, so their child lookups happen during this bind as
 * well.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

public final class FragmentCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButtonBinding buttonPanel;

  @NonNull
  public final TextInputEditText cardHolderEditText;

  @NonNull
  public final TextInputLayout cardHolderLayout;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextInputEditText cvvEditText;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final TextView defaultTextView;

  @NonNull
  public final TextInputEditText expirationEditText;

  @NonNull
  public final TextInputLayout expirationLayout;

  @NonNull
  public final TextView payoutDescription;

  @NonNull
  public final MaterialCheckBox stripeTerms;

  @NonNull
  public final SingleTextBinding2 topBanner;

  /**
   * Keeps every argument as a field. All arguments come from bind after their presence has been
   * checked, which is why every field can be marked NonNull.
   */
  private FragmentCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonBinding buttonPanel, @NonNull TextInputEditText cardHolderEditText,
      @NonNull TextInputLayout cardHolderLayout, @NonNull TextInputEditText cardNumberEditText,
      @NonNull TextInputLayout cardNumberLayout, @NonNull MaterialCheckBox checkbox,
      @NonNull TextInputEditText cvvEditText, @NonNull TextInputLayout cvvLayout,
      @NonNull TextView defaultTextView, @NonNull TextInputEditText expirationEditText,
      @NonNull TextInputLayout expirationLayout, @NonNull TextView payoutDescription,
      @NonNull MaterialCheckBox stripeTerms, @NonNull SingleTextBinding2 topBanner) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.cardHolderEditText = cardHolderEditText;
    this.cardHolderLayout = cardHolderLayout;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberLayout = cardNumberLayout;
    this.checkbox = checkbox;
    this.cvvEditText = cvvEditText;
    this.cvvLayout = cvvLayout;
    this.defaultTextView = defaultTextView;
    this.expirationEditText = expirationEditText;
    this.expirationLayout = expirationLayout;
    this.payoutDescription = payoutDescription;
    this.stripeTerms = stripeTerms;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Inflation never attaches, so the returned root
    // is the form's own LinearLayout, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_card_info, parent, false);
    // Adding to the parent here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block reports
    // exactly the view that was not found.
    missingId: {
      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // The panel's button and progress bar are resolved immediately by LoadingButtonBinding.bind,
      // before the remaining fields of this form.
      LoadingButtonBinding binding_buttonPanel = LoadingButtonBinding.bind(buttonPanel);

      id = R.id.card_holder_edit_text;
      TextInputEditText cardHolderEditText = rootView.findViewById(id);
      if (cardHolderEditText == null) {
        break missingId;
      }

      // Several resource IDs differ from their field names; for example, card_holder_text_layout
      // fills cardHolderLayout and cvv_text_layout fills cvvLayout. Renaming an ID in the layout
      // means changing the matching line here.
      id = R.id.card_holder_text_layout;
      TextInputLayout cardHolderLayout = rootView.findViewById(id);
      if (cardHolderLayout == null) {
        break missingId;
      }

      id = R.id.card_number_edit_text;
      TextInputEditText cardNumberEditText = rootView.findViewById(id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = rootView.findViewById(id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cvv_edit_text;
      TextInputEditText cvvEditText = rootView.findViewById(id);
      if (cvvEditText == null) {
        break missingId;
      }

      id = R.id.cvv_text_layout;
      TextInputLayout cvvLayout = rootView.findViewById(id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.default_text_view;
      TextView defaultTextView = rootView.findViewById(id);
      if (defaultTextView == null) {
        break missingId;
      }

      id = R.id.expiration_edit_text;
      TextInputEditText expirationEditText = rootView.findViewById(id);
      if (expirationEditText == null) {
        break missingId;
      }

      id = R.id.expiration_text_layout;
      TextInputLayout expirationLayout = rootView.findViewById(id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.payout_description;
      TextView payoutDescription = rootView.findViewById(id);
      if (payoutDescription == null) {
        break missingId;
      }

      id = R.id.stripe_terms;
      MaterialCheckBox stripeTerms = rootView.findViewById(id);
      if (stripeTerms == null) {
        break missingId;
      }

      id = R.id.top_banner;
      View topBanner = rootView.findViewById(id);
      if (topBanner == null) {
        break missingId;
      }
      // The banner is resolved last, so a layout missing both the banner and an earlier view
      // reports the earlier one.
      SingleTextBinding2 binding_topBanner = SingleTextBinding2.bind(topBanner);

      // The root must be a LinearLayout, matching the declared type of getRoot.
      return new FragmentCardInfoBinding((LinearLayout) rootView, binding_buttonPanel,
          cardHolderEditText, cardHolderLayout, cardNumberEditText, cardNumberLayout, checkbox,
          cvvEditText, cvvLayout, defaultTextView, expirationEditText, expirationLayout,
          payoutDescription, stripeTerms, binding_topBanner);
    }
    // Only reached when a lookup broke out. The resource name of the stored ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
