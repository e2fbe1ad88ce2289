package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_chat_input_banner. The layout root is itself the TextView, so text and
 * getRoot() return the same view.
 */
public final class ChatInputBannerBinding implements ViewBinding {
  @NonNull
  public final TextView text;

  private ChatInputBannerBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if a required view is not found.
   *
   * @param inflater The layout inflater used to inflate the new layout.
   * @param parent Optional view to be the parent of the generated hierarchy if <code>attachToParent
   *     </code>is true/code>.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view? If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   * @return The new view hierarchy.
   */
  @NonNull
  public static ChatInputBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // Attaching is then done by hand below.
    final View root = inflater.inflate(R.layout.view_chat_input_banner, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing binding to inflated hierarchy. Throws {@link NullPointerException} if
   * a required view is not found.
   *
   * @param rootView Root of inflated hierarchy.
   * @return The new binding.
   */
  @NonNull
  public static ChatInputBannerBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a TextView.
    TextView text = (TextView) rootView;

    return new ChatInputBannerBinding((TextView) rootView, text);
  }

  private final TextView rootView;
}
