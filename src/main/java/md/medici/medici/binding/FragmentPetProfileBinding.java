/*
 * Binds the pet-profile form so callers get typed references to its photo area, name, breed, sex
 * and type inputs, date-of-birth group, delete button, scroll container and button panel. inflate
 * creates the layout and passes the root to bind. bind checks every required id in alphabetical
 * order of id name and stops at the first one missing, throwing a NullPointerException that names
 * it. The button panel and date-of-birth group are included sub-layouts: bind confirms their root
 * views exist and then builds their own bindings through ActivityButtonsBinding.bind and
 * DobInputBinding.bind. Callers must therefore keep all listed ids in the layout, or binding fails
 * before the screen can use it.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPetProfileBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPhotoLayout;

  @NonNull
  public final TextInputEditText breedEditText;

  @NonNull
  public final TextInputLayout breedLayout;

  /**
   * Built by ActivityButtonsBinding.bind from the view with id button_panel. The same id yields a
   * LoadingButtonBinding in the billing form, so the panel's type depends on which layout is
   * bound.
   */
  @NonNull
  public final ActivityButtonsBinding petButtonPanel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Built by DobInputBinding.bind from the view with id layout_dob.
   */
  @NonNull
  public final DobInputBinding dobLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * An AutoCompleteTextView rather than a plain text field, so the view can offer suggestions
   * while the user types.
   */
  @NonNull
  public final AutoCompleteTextView sexEditText;

  @NonNull
  public final TextInputLayout sexLayout;

  /**
   * Also an AutoCompleteTextView, which lets the view offer suggestions as the user types.
   */
  @NonNull
  public final AutoCompleteTextView typeEditText;

  @NonNull
  public final TextInputLayout typeLayout;

  private FragmentPetProfileBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout addPhotoLayout,
                                    @NonNull TextInputEditText breedEditText,
                                    @NonNull TextInputLayout breedLayout,
                                    @NonNull ActivityButtonsBinding petButtonPanel,
                                    @NonNull CardView cardView, @NonNull MaterialButton deleteButton,
                                    @NonNull ImageView imageView, @NonNull DobInputBinding dobLayout,
                                    @NonNull TextInputEditText nameEditText,
                                    @NonNull TextInputLayout nameLayout,
                                    @NonNull ScrollView scrollView,
                                    @NonNull AutoCompleteTextView sexEditText,
                                    @NonNull TextInputLayout sexLayout, @NonNull View space,
                                    @NonNull AutoCompleteTextView typeEditText,
                                    @NonNull TextInputLayout typeLayout) {
    this.rootView = rootView;
    this.addPhotoLayout = addPhotoLayout;
    this.breedEditText = breedEditText;
    this.breedLayout = breedLayout;
    this.petButtonPanel = petButtonPanel;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.dobLayout = dobLayout;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.scrollView = scrollView;
    this.sexEditText = sexEditText;
    this.sexLayout = sexLayout;
    this.typeEditText = typeEditText;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the form's root; attaching happens below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pet_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name. A layout missing both name_layout and
    // type_layout therefore reports name_layout, because that check comes first.
    missingId: {
      id = R.id.add_photo_layout;
      LinearLayout addPhotoLayout = rootView.findViewById(id);
      if (addPhotoLayout == null) {
        break missingId;
      }

      id = R.id.breed_edit_text;
      TextInputEditText breedEditText = rootView.findViewById(id);
      if (breedEditText == null) {
        break missingId;
      }

      id = R.id.breed_layout;
      TextInputLayout breedLayout = rootView.findViewById(id);
      if (breedLayout == null) {
        break missingId;
      }

      // Only the panel's root is confirmed here; ActivityButtonsBinding.bind resolves the views
      // inside it.
      id = R.id.button_panel;
      View buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }
      // Called before the later lookups, so anything the nested bind throws leaves this method
      // before card_view and the following ids are checked.
      ActivityButtonsBinding petButtonPanel = ActivityButtonsBinding.bind(buttonPanel);

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Root of the included date-of-birth group, checked before its nested binding is built.
      id = R.id.layout_dob;
      View layoutDob = rootView.findViewById(id);
      if (layoutDob == null) {
        break missingId;
      }
      DobInputBinding dobLayout = DobInputBinding.bind(layoutDob);

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sex_edit_text;
      AutoCompleteTextView sexEditText = rootView.findViewById(id);
      if (sexEditText == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      TextInputLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      // space must be present for bind to succeed.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.type_edit_text;
      AutoCompleteTextView typeEditText = rootView.findViewById(id);
      if (typeEditText == null) {
        break missingId;
      }

      id = R.id.type_layout;
      TextInputLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the form's root is not a LinearLayout.
      return new FragmentPetProfileBinding((LinearLayout) rootView, addPhotoLayout, breedEditText,
          breedLayout, petButtonPanel, cardView, deleteButton, imageView, dobLayout, nameEditText,
          nameLayout, scrollView, sexEditText, sexLayout, space, typeEditText, typeLayout);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
