/*
 * Binds the fragment_group_details layout, a NestedScrollView holding group management buttons,
 * the group name area, a mute switch and a member list, to typed fields. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves every required id in a fixed order
 * and hands all results to the constructor in one call. The first missing id stops the lookup and
 * is named in the thrown exception, so the binding either holds every view or is never created.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.medici.R;

import md.medici.medici.utils.MediciRecyclerView;

public final class GroupDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final MaterialButton addGroupNameButton;

  @NonNull
  public final MaterialButton addNewMembersButton;

  @NonNull
  public final MaterialButton deleteAllMembersButton;

  @NonNull
  public final MaterialButton deleteGroupButton;

  /**
   * Required plain View found under the delimiter id. Like delimiter2, it is checked only for
   * presence, so any view type satisfies it.
   */
  @NonNull
  public final View delimiter;

  /**
   * Filled from the delimiter_2 id, which differs from the field name.
   */
  @NonNull
  public final View delimiter2;

  @NonNull
  public final ImageButton editButton;

  /**
   * Filled from the group_name id as a FrameLayout, not a text view. The group's text is shown in
   * groupTextView.
   */
  @NonNull
  public final FrameLayout groupName;

  @NonNull
  public final FrameLayout groupTextContainer;

  @NonNull
  public final TextView groupTextView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton leaveGroupButton;

  @NonNull
  public final TextView leaveHintText;

  /**
   * A platform android.widget.Switch, so the view under mute_switch must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch muteSwitch;

  @NonNull
  public final FrameLayout muteSwitchContainer;

  /**
   * Must be the app's MediciRecyclerView or a subclass for the lookup assignment to succeed.
   */
  @NonNull
  public final MediciRecyclerView recyclerView;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final MaterialButton showAllMembersButton;

  private GroupDetailsBinding(@NonNull NestedScrollView root,
      @NonNull MaterialButton addGroupNameButton, @NonNull MaterialButton addNewMembersButton,
      @NonNull MaterialButton deleteAllMembersButton, @NonNull MaterialButton deleteGroupButton,
      @NonNull View delimiter, @NonNull View delimiter2, @NonNull ImageButton editButton,
      @NonNull FrameLayout groupName, @NonNull FrameLayout groupTextContainer,
      @NonNull TextView groupTextView, @NonNull TextView hintText,
      @NonNull MaterialButton leaveGroupButton, @NonNull TextView leaveHintText,
      @NonNull Switch muteSwitch, @NonNull FrameLayout muteSwitchContainer,
      @NonNull MediciRecyclerView recyclerView, @NonNull TextView sectionTextView,
      @NonNull MaterialButton showAllMembersButton) {
    this.root = root;
    this.addGroupNameButton = addGroupNameButton;
    this.addNewMembersButton = addNewMembersButton;
    this.deleteAllMembersButton = deleteAllMembersButton;
    this.deleteGroupButton = deleteGroupButton;
    this.delimiter = delimiter;
    this.delimiter2 = delimiter2;
    this.editButton = editButton;
    this.groupName = groupName;
    this.groupTextContainer = groupTextContainer;
    this.groupTextView = groupTextView;
    this.hintText = hintText;
    this.leaveGroupButton = leaveGroupButton;
    this.leaveHintText = leaveHintText;
    this.muteSwitch = muteSwitch;
    this.muteSwitchContainer = muteSwitchContainer;
    this.recyclerView = recyclerView;
    this.sectionTextView = sectionTextView;
    this.showAllMembersButton = showAllMembersButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static GroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the fragment root and not the parent.
    // Attaching follows only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Several button fields come from ids without the Button suffix. Here, add_group_name fills
      // addGroupNameButton, and likewise for add_new_members, delete_all_members, delete_group,
      // leave_group and show_all_members.
      id = R.id.add_group_name;
      MaterialButton addGroupNameButton = rootView.findViewById(id);
      if (addGroupNameButton == null) {
        break missingId;
      }

      id = R.id.add_new_members;
      MaterialButton addNewMembersButton = rootView.findViewById(id);
      if (addNewMembersButton == null) {
        break missingId;
      }

      id = R.id.delete_all_members;
      MaterialButton deleteAllMembersButton = rootView.findViewById(id);
      if (deleteAllMembersButton == null) {
        break missingId;
      }

      id = R.id.delete_group;
      MaterialButton deleteGroupButton = rootView.findViewById(id);
      if (deleteGroupButton == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = rootView.findViewById(id);
      if (delimiter == null) {
        break missingId;
      }

      // The id has an underscore, delimiter_2, while the field is delimiter2.
      id = R.id.delimiter_2;
      View delimiter2 = rootView.findViewById(id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.group_name;
      FrameLayout groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_text_container;
      FrameLayout groupTextContainer = rootView.findViewById(id);
      if (groupTextContainer == null) {
        break missingId;
      }

      id = R.id.group_text_view;
      TextView groupTextView = rootView.findViewById(id);
      if (groupTextView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.leave_group;
      MaterialButton leaveGroupButton = rootView.findViewById(id);
      if (leaveGroupButton == null) {
        break missingId;
      }

      id = R.id.leave_hint_text;
      TextView leaveHintText = rootView.findViewById(id);
      if (leaveHintText == null) {
        break missingId;
      }

      id = R.id.mute_switch;
      Switch muteSwitch = rootView.findViewById(id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = R.id.mute_switch_container;
      FrameLayout muteSwitchContainer = rootView.findViewById(id);
      if (muteSwitchContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById is generic, so a view under recycler_view of another type fails with
      // ClassCastException at this assignment rather than producing a null.
      MediciRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_text_view;
      TextView sectionTextView = rootView.findViewById(id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.show_all_members;
      MaterialButton showAllMembersButton = rootView.findViewById(id);
      if (showAllMembersButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. The cast comes after all lookups succeed, so a wrong
      // root type is reported only when every id was found.
      return new GroupDetailsBinding((NestedScrollView) rootView, addGroupNameButton,
          addNewMembersButton, deleteAllMembersButton, deleteGroupButton, delimiter, delimiter2,
          editButton, groupName, groupTextContainer, groupTextView, hintText, leaveGroupButton,
          leaveHintText, muteSwitch, muteSwitchContainer, recyclerView, sectionTextView,
          showAllMembersButton);
    }
    // id holds the last id tried. For example, if add_group_name through hint_text exist but
    // leave_group does not, the message names leave_group and the remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
