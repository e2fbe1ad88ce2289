/*
 * Binds an existing view tree holding four ImageView call and consult controls plus a top divider.
 * No inflate method is provided, so it can only wrap views that were already created. bind looks
 * up five ids in order, throws on the first missing one, and casts the root to ConstraintLayout.
 */
package md.medici.medici.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.medici.R;

/**
 * All four exposed buttons are non-null in any instance, because construction happens only after
 * every lookup has succeeded.
 */
public final class ConsultControlsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addColleagueButton;

    @NonNull
    public final ImageView audioCallButton;

    @NonNull
    public final ImageView endConsultButton;

    @NonNull
    public final ImageView videoCallButton;

    /**
     * topLine is required and passed in, but no field keeps it.
     */
    private ConsultControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addColleagueButton, @NonNull ImageView audioCallButton,
            @NonNull ImageView endConsultButton, @NonNull View topLine,
            @NonNull ImageView videoCallButton) {
        this.rootView = rootView;
        this.addColleagueButton = addColleagueButton;
        this.audioCallButton = audioCallButton;
        this.endConsultButton = endConsultButton;
        this.videoCallButton = videoCallButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The argument must be the ConstraintLayout that contains these ids; it is searched, not
     * created.
     */
    @NonNull
    public static ConsultControlsBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id.
        int id;
        missingId: {
            id = R.id.add_colleague_button;
            ImageView addColleagueButton = rootView.findViewById(id);
            if (addColleagueButton == null) {
                break missingId;
            }

            id = R.id.audio_call_button;
            ImageView audioCallButton = rootView.findViewById(id);
            if (audioCallButton == null) {
                break missingId;
            }

            id = R.id.end_consult_button;
            ImageView endConsultButton = rootView.findViewById(id);
            if (endConsultButton == null) {
                break missingId;
            }

            // Only presence is checked here; as a plain View it accepts any widget type.
            id = R.id.top_line;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.video_call_button;
            ImageView videoCallButton = rootView.findViewById(id);
            if (videoCallButton == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups pass, so a wrong root type is
            // reported only when every id exists.
            return new ConsultControlsBinding((ConstraintLayout) rootView, addColleagueButton,
                    audioCallButton, endConsultButton, topLine, videoCallButton);
        }
        // For example, a missing end_consult_button stops the search at the third id, and its
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
