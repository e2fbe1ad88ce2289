/*
 * Binds the fragment_chat_translate layout, a LinearLayout root with an auto-translate row and a
 * language row, to typed fields. Both inflate overloads inflate the layout and then call bind.
 * bind looks up each required id under the root in order and throws a NullPointerException naming
 * the first one it cannot find. Callers get the two row containers, the language value text and
 * the switch, while the labels, description and chevron icon are only checked for presence.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

public final class FragmentChatTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout autoTranslateContainer;

  @NonNull
  public final ConstraintLayout languageContainer;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final Switch translateSwitch;

  /**
   * Parameter names follow the ids (autoTranslate, language) while the stored fields carry a
   * Container suffix; the labels, description and chevron are accepted but not stored.
   */
  private FragmentChatTranslateBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout autoTranslate,
      @NonNull TextView autoTranslateDescription, @NonNull TextView autoTranslateLabel,
      @NonNull ImageView icChevronRight, @NonNull ConstraintLayout language,
      @NonNull TextView languageLabel, @NonNull TextView languageValue,
      @NonNull Switch translateSwitch) {
    this.rootView = rootView;
    this.autoTranslateContainer = autoTranslate;
    this.languageContainer = language;
    this.languageValue = languageValue;
    this.translateSwitch = translateSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatTranslateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.auto_translate;
      ConstraintLayout autoTranslate = rootView.findViewById(id);
      if (autoTranslate == null) {
        break missingId;
      }

      id = R.id.auto_translate_description;
      TextView autoTranslateDescription = rootView.findViewById(id);
      if (autoTranslateDescription == null) {
        break missingId;
      }

      id = R.id.auto_translate_label;
      TextView autoTranslateLabel = rootView.findViewById(id);
      if (autoTranslateLabel == null) {
        break missingId;
      }

      id = R.id.ic_chevron_right;
      ImageView icChevronRight = rootView.findViewById(id);
      if (icChevronRight == null) {
        break missingId;
      }

      id = R.id.language;
      ConstraintLayout language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_label;
      TextView languageLabel = rootView.findViewById(id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.language_value;
      TextView languageValue = rootView.findViewById(id);
      if (languageValue == null) {
        break missingId;
      }

      // The switch is found under the id switch_view and exposed as translateSwitch, so the layout
      // must keep that id for this lookup to succeed.
      id = R.id.switch_view;
      Switch translateSwitch = rootView.findViewById(id);
      if (translateSwitch == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout root to be that type; otherwise this throws
      // ClassCastException after all lookups have passed.
      return new FragmentChatTranslateBinding((LinearLayout) rootView, autoTranslate,
          autoTranslateDescription, autoTranslateLabel, icChevronRight, language, languageLabel,
          languageValue, translateSwitch);
    }
    // Reached only by a break; id names the first lookup that returned null, for instance
    // R.id.language_value if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
