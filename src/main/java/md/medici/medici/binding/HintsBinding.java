/*
 * Binds a hints layout with three hint rows, each wrapped by its own ImageTextBinding. Only bind
 * is offered, so callers pass a view that is already inflated, for example one included in a
 * larger layout. Rows are resolved in order one, two, three, and the first absent row stops
 * binding with an exception naming its ID.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class HintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextBinding hint1Item;

  @NonNull
  public final ImageTextBinding hint2Item;

  @NonNull
  public final ImageTextBinding hint3Item;

  /**
   * The hintsLayout argument is the root itself, so it is not stored separately from rootView.
   */
  private HintsBinding(@NonNull LinearLayout rootView, @NonNull ImageTextBinding hint1Item,
      @NonNull ImageTextBinding hint2Item, @NonNull ImageTextBinding hint3Item,
      @NonNull LinearLayout hintsLayout) {
    this.rootView = rootView;
    this.hint1Item = hint1Item;
    this.hint2Item = hint2Item;
    this.hint3Item = hint3Item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the row that was missing.
      id = R.id.hint_1_item;
      View hint1Item = rootView.findViewById(id);
      if (hint1Item == null) {
        break missingId;
      }
      // The row's image and text children are resolved at once by ImageTextBinding.bind, before
      // the next row is looked up.
      ImageTextBinding binding_hint1Item = ImageTextBinding.bind(hint1Item);

      id = R.id.hint_2_item;
      View hint2Item = rootView.findViewById(id);
      if (hint2Item == null) {
        break missingId;
      }
      ImageTextBinding binding_hint2Item = ImageTextBinding.bind(hint2Item);

      id = R.id.hint_3_item;
      View hint3Item = rootView.findViewById(id);
      if (hint3Item == null) {
        break missingId;
      }
      ImageTextBinding binding_hint3Item = ImageTextBinding.bind(hint3Item);

      // The root view doubles as the hints layout, so no ID lookup is needed; it must be a
      // LinearLayout.
      LinearLayout hintsLayout = (LinearLayout) rootView;

      return new HintsBinding((LinearLayout) rootView, binding_hint1Item, binding_hint2Item,
          binding_hint3Item, hintsLayout);
    }
    // Only reached through a break, with id still set to the row that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
