/*
 * Binds the compose-new-message activity layout. Either inflate overload builds
 * activity_compose_new_message and passes its root to bind, which looks up each required view in
 * turn and returns a binding exposing the ones callers use. Two ids, button_panel and
 * progress_bar_container, point at included sub-layouts; bind wraps them in ButtonPanelBinding and
 * FrameProgressBinding, so callers reach their children through nested bindings. The root must be
 * a LinearLayout, and a missing id stops bind at that view with a NullPointerException naming it.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;
import md.medici.medici.views.MediciChipsInput;

public final class ComposeNewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addContactsButton;

  /**
   * Holds the nested binding of the included button_panel layout rather than a raw view, so the
   * panel's children are reached through this object.
   */
  @NonNull
  public final ButtonPanelBinding buttonPanel;

  @NonNull
  public final MediciChipsInput chipsInput;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView noContactsFoundView;

  /**
   * Holds the nested binding of the included progress_bar_container layout, not the container view
   * itself.
   */
  @NonNull
  public final FrameProgressBinding progressBarContainer;

  @NonNull
  public final MediciRecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all eighteen lookups have returned non-null
   * views.
   */
  private ComposeNewMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addContactsButton, @NonNull AppBarLayout appBarLayout,
      @NonNull ButtonPanelBinding buttonPanel, @NonNull MediciChipsInput chipsInput,
      @NonNull LinearLayout chipsInputContainer, @NonNull TextView chipsInputPrefix,
      @NonNull RelativeLayout contentContainer, @NonNull TextView descriptionText,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout messageNewPatientContainer,
      @NonNull TextView noContactsFoundText, @NonNull FrameProgressBinding progressBarContainer,
      @NonNull MediciRecyclerView recyclerView, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topButtonsContainer, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.addContactsButton = addContactsButton;
    this.buttonPanel = buttonPanel;
    this.chipsInput = chipsInput;
    this.contentContainer = contentContainer;
    this.descriptionTextView = descriptionText;
    this.emptyView = emptyView;
    this.noContactsFoundView = noContactsFoundText;
    this.progressBarContainer = progressBarContainer;
    this.recyclerView = recyclerView;
    this.titleTextView = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached, and attachToParent false keeps the addView
    // branch from running on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because the inflater is always told not to
    // attach. Attaching happens through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_compose_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeNewMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If add_contacts_button resolves but app_bar_layout does not, id already holds
      // R.id.app_bar_layout when the break runs, so the exception names app_bar_layout rather than
      // an earlier view.
      id = R.id.add_contacts_button;
      MaterialButton addContactsButton = rootView.findViewById(R.id.add_contacts_button);
      if (addContactsButton == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_panel;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested binding built just after.
      View buttonPanel = rootView.findViewById(R.id.button_panel);
      if (buttonPanel == null) {
        break missingId;
      }
      // The included panel is bound by ButtonPanelBinding here, while SetLanguageBinding binds its
      // button_panel with ButtonPanelBinding.
      ButtonPanelBinding binding_buttonPanel = ButtonPanelBinding.bind(buttonPanel);

      id = R.id.chips_input;
      MediciChipsInput chipsInput = rootView.findViewById(R.id.chips_input);
      if (chipsInput == null) {
        break missingId;
      }

      id = R.id.chips_input_container;
      LinearLayout chipsInputContainer = rootView.findViewById(R.id.chips_input_container);
      if (chipsInputContainer == null) {
        break missingId;
      }

      id = R.id.chips_input_prefix;
      TextView chipsInputPrefix = rootView.findViewById(R.id.chips_input_prefix);
      if (chipsInputPrefix == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionText = rootView.findViewById(R.id.description_text_view);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.message_new_patient_container;
      LinearLayout messageNewPatientContainer = rootView.findViewById(R.id.message_new_patient_container);
      if (messageNewPatientContainer == null) {
        break missingId;
      }

      id = R.id.no_contacts_found_view;
      TextView noContactsFoundText = rootView.findViewById(R.id.no_contacts_found_view);
      if (noContactsFoundText == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      // Bound right after its null check and before the remaining lookups, so
      // FrameProgressBinding.bind always receives a non-null view.
      View progressBarContainer = rootView.findViewById(R.id.progress_bar_container);
      if (progressBarContainer == null) {
        break missingId;
      }
      FrameProgressBinding binding_progressBarContainer = FrameProgressBinding.bind(progressBarContainer);

      id = R.id.recycler_view;
      MediciRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      // The id title resolves to a LinearLayout container. The TextView stored as titleTextView
      // comes from the separate title_text_view id.
      LinearLayout titleLayout = rootView.findViewById(R.id.title);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleText = rootView.findViewById(R.id.title_text_view);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the AndroidX appcompat class, so a platform android.widget.Toolbar under
      // this id would fail the typed assignment with ClassCastException.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_buttons_container;
      LinearLayout topButtonsContainer = rootView.findViewById(R.id.top_buttons_container);
      if (topButtonsContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = rootView.findViewById(R.id.top_container);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups have passed, so a root of another
      // type throws ClassCastException here, not the missing-view exception.
      return new ComposeNewMessageBinding((LinearLayout) rootView, addContactsButton, appBarLayout,
          binding_buttonPanel, chipsInput, chipsInputContainer, chipsInputPrefix, contentContainer,
          descriptionText, emptyView, messageNewPatientContainer, noContactsFoundText,
          binding_progressBarContainer, recyclerView, titleLayout, titleText, toolbar,
          topButtonsContainer, topContainer);
    }
    // Reached only through a break, so id always holds the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
