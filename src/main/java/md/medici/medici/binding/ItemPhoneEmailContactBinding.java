/*
 * Inflates item_phone_email_contact and binds two matching choices, email and phone. Each has a
 * RelativeLayout container, a label, a MaterialCheckBox and a value text view. bind looks up all
 * eight IDs, email ones first, and throws a NullPointerException naming the first missing one. The
 * containers, check boxes and value text views are then fields, with the LinearLayout root from
 * getRoot.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.medici.R;

public final class ItemPhoneEmailContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emailContainer;

  /**
   * A MaterialCheckBox; this class adds no grouping between it and phoneRadioButton, so any
   * one-of-two rule lies with the caller.
   */
  @NonNull
  public final MaterialCheckBox emailRadioButton;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final MaterialCheckBox phoneRadioButton;

  @NonNull
  public final TextView phoneTextView;

  private ItemPhoneEmailContactBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emailContainer, @NonNull TextView emailText,
      @NonNull MaterialCheckBox emailRadioButton, @NonNull TextView emailTextView,
      @NonNull RelativeLayout phoneContainer, @NonNull TextView phoneText,
      @NonNull MaterialCheckBox phoneRadioButton, @NonNull TextView phoneTextView) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.emailRadioButton = emailRadioButton;
    this.emailTextView = emailTextView;
    this.phoneContainer = phoneContainer;
    this.phoneRadioButton = phoneRadioButton;
    this.phoneTextView = phoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneEmailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the item root is returned; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_phone_email_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneEmailContactBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the ID that failed. Example: a layout without phone_label passes the
    // four email lookups and phone_container, then id is R.id.phone_label and the message names
    // it.
    missingId: {
      id = R.id.email_container;
      RelativeLayout emailContainer = rootView.findViewById(id);
      if (emailContainer == null) {
        break missingId;
      }

      // email_label is looked up into emailText, so the label must exist for bind to succeed.
      id = R.id.email_label;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_radio_button;
      MaterialCheckBox emailRadioButton = rootView.findViewById(id);
      if (emailRadioButton == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      TextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.phone_container;
      RelativeLayout phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      // phone_label matches email_label and is required in the same way.
      id = R.id.phone_label;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phone_radio_button;
      MaterialCheckBox phoneRadioButton = rootView.findViewById(id);
      if (phoneRadioButton == null) {
        break missingId;
      }

      id = R.id.phone_text_view;
      TextView phoneTextView = rootView.findViewById(id);
      if (phoneTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a different root type fails with
      // ClassCastException after every lookup has passed.
      return new ItemPhoneEmailContactBinding((LinearLayout) rootView, emailContainer, emailText,
          emailRadioButton, emailTextView, phoneContainer, phoneText, phoneRadioButton,
          phoneTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
