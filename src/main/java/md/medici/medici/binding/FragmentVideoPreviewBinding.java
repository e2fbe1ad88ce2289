package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.halilibo.bvpkotlin.BetterVideoPlayer;
import com.medici.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_video_preview: a FrameLayout root that must contain a BetterVideoPlayer
 * with ID player.
 */
public final class FragmentVideoPreviewBinding implements ViewBinding {
  @NonNull
  public final BetterVideoPlayer player;

  private FragmentVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull BetterVideoPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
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
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. Throws
   * {@link NullPointerException} if a required view is not found in the inflated hierarchy.
   *
   * @param inflater The LayoutInflater that will be used to inflate the View hierarchy.
   * @param parent An optional parent to be used for the inflated view that helps generate the
   *     correct layout params.
   * @param attachToParent If true, parent must be non-null and the inflated views will be attached
   *     to the parent.
   * @return The new view hierarchy.
   */
  @NonNull
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and can be bound
    // directly.
    final View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing binding to inflated hierarchy. Throws {@link NullPointerException} if
   * required views are not found.
   *
   * @param rootView Root of inflated hierarchy.
   * @return The new binding.
   */
  @NonNull
  public static FragmentVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the exception can name it if the player is absent.
      id = R.id.player;
      BetterVideoPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentVideoPreviewBinding((FrameLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final FrameLayout rootView;
}
