/*
 * Inflates item_pet_suggestion and binds its accept and reject buttons, an accept ProgressBar, a
 * suggestion message and two included sub-layouts: a delimiter wrapped in DelimiterItemBinding and
 * a contact block exposed as an ItemContactDisclosedBinding. bind checks six IDs in order, hands
 * each included view to its own binding class as soon as it is found, and throws a
 * NullPointerException naming the first missing ID.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class ItemPetSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final ProgressBar acceptProgressBar;

  /**
   * Reaches into the included contact block; ItemContactDisclosedBinding defines the fields inside
   * it.
   */
  @NonNull
  public final ItemContactDisclosedBinding contactDisclosed;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final TextView suggestionMessage;

  private ItemPetSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull ProgressBar acceptProgressBar,
      @NonNull DelimiterItemBinding delimiter, @NonNull ItemContactDisclosedBinding contactDisclosed,
      @NonNull MaterialButton rejectButton, @NonNull TextView suggestionMessage) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptProgressBar = acceptProgressBar;
    this.contactDisclosed = contactDisclosed;
    this.rejectButton = rejectButton;
    this.suggestionMessage = suggestionMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the item root is returned rather than the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pet_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Example: with accept_button and accept_progress_bar present but no delimiter, id is
    // R.id.delimiter when the break runs, and the exception names it.
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accept_progress_bar;
      ProgressBar acceptProgressBar = rootView.findViewById(id);
      if (acceptProgressBar == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = rootView.findViewById(id);
      if (delimiter == null) {
        break missingId;
      }
      // The delimiter is wrapped in its own binding, so whatever that bind requires is checked
      // here, before item_contact_disclosed.
      DelimiterItemBinding binding_delimiter = DelimiterItemBinding.bind(delimiter);

      id = R.id.item_contact_disclosed;
      View itemContactDisclosed = rootView.findViewById(id);
      if (itemContactDisclosed == null) {
        break missingId;
      }
      // Likewise for the contact block; its bind runs before the reject button and the message are
      // looked up.
      ItemContactDisclosedBinding binding_itemContactDisclosed = ItemContactDisclosedBinding.bind(itemContactDisclosed);

      id = R.id.reject_button;
      MaterialButton rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.suggestion_message;
      TextView suggestionMessage = rootView.findViewById(id);
      if (suggestionMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type shows up as
      // ClassCastException only once every ID was found.
      return new ItemPetSuggestionBinding((ConstraintLayout) rootView, acceptButton,
          acceptProgressBar, binding_delimiter, binding_itemContactDisclosed, rejectButton,
          suggestionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
