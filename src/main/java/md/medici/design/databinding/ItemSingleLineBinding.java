/*
 * Binds the views of the single-line row layout. That layout is a merge, so its views live
 * directly in the parent, and the parent becomes the binding's root. inflate adds the layout to
 * the parent and passes that same parent to bind, which finds the text view and five stubs by id.
 * Each stub can later be inflated into the start image or into one of the end views: an image, a
 * radio button, a check box or a switch.
 */
package md.medici.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import md.medici.design.R;

/**
 * Views of a SingleLineItem row. The layout is a merge, so its views are added straight to the
 * parent, which is also the root. The start and end views stay stubs until first inflated.
 */
public final class ItemSingleLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub startDrawableStub;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewStub endDrawableStub;

  @NonNull
  public final ViewStub endRadioStub;

  @NonNull
  public final ViewStub endCheckStub;

  @NonNull
  public final ViewStub endToggleStub;

  private ItemSingleLineBinding(@NonNull View rootView, @NonNull ViewStub startDrawableStub,
      @NonNull TextView textView, @NonNull ViewStub endDrawableStub,
      @NonNull ViewStub endRadioStub, @NonNull ViewStub endCheckStub,
      @NonNull ViewStub endToggleStub) {
    this.rootView = rootView;
    this.startDrawableStub = startDrawableStub;
    this.textView = textView;
    this.endDrawableStub = endDrawableStub;
    this.endRadioStub = endRadioStub;
    this.endCheckStub = endCheckStub;
    this.endToggleStub = endToggleStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the merge layout into parent, which must not be null.
   */
  @NonNull
  public static ItemSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into an existing parent, and LayoutInflater throws for a
    // merge root without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given and no attach flag, this call attaches, as a merge requires; the
    // inflated views land in parent, so bind searches parent.
    inflater.inflate(R.layout.item_single_line, parent);
    return bind(parent);
  }

  /**
   * Fails with NullPointerException naming the first id that is not found.
   */
  @NonNull
  public static ItemSingleLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_drawable_stub;
      // Lookups stop at the first missing id, whose resource name ends up in the exception below.
      ViewStub startDrawableStub = rootView.findViewById(id);
      if (startDrawableStub == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.end_drawable_stub;
      ViewStub endDrawableStub = rootView.findViewById(id);
      if (endDrawableStub == null) {
        break missingId;
      }

      id = R.id.end_radio_stub;
      ViewStub endRadioStub = rootView.findViewById(id);
      if (endRadioStub == null) {
        break missingId;
      }

      id = R.id.end_check_stub;
      ViewStub endCheckStub = rootView.findViewById(id);
      if (endCheckStub == null) {
        break missingId;
      }

      id = R.id.end_toggle_stub;
      ViewStub endToggleStub = rootView.findViewById(id);
      if (endToggleStub == null) {
        break missingId;
      }

      // The stubs are stored as found. Once a stub is inflated it leaves the hierarchy, so its
      // field keeps pointing at the detached stub, and a second inflate on it throws.
      return new ItemSingleLineBinding(rootView, startDrawableStub, textView, endDrawableStub,
          endRadioStub, endCheckStub, endToggleStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
