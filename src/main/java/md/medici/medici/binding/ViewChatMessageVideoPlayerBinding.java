package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.halilibo.bvpkotlin.BetterVideoPlayer;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_chat_message_video_player, whose root is itself the BetterVideoPlayer. No child
 * views are looked up.
 */
public final class ViewChatMessageVideoPlayerBinding implements ViewBinding {
  private ViewChatMessageVideoPlayerBinding(@NonNull BetterVideoPlayer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BetterVideoPlayer getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. Throws
   * {@link NullPointerException} if a required view is not found in the inflated hierarchy.
   *
   * @param inflater The LayoutInflater that will be used to inflate the View hierarchy.
   * @return The new view hierarchy.
   */
  @NonNull
  public static ViewChatMessageVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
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
  public static ViewChatMessageVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the player root, not the parent, is returned and bound.
    final View root = inflater.inflate(R.layout.view_chat_message_video_player, parent, false);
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
  public static ViewChatMessageVideoPlayerBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so it is rejected here with the parameter
    // name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BetterVideoPlayer.
    return new ViewChatMessageVideoPlayerBinding((BetterVideoPlayer) rootView);
  }

  private final BetterVideoPlayer rootView;
}
