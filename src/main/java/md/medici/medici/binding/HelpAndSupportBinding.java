/*
 * Inflates activity_help_and_support and binds a LinearLayout root containing an app bar, a
 * toolbar, a text view and six MaterialButtons. bind looks up ten children by id in a fixed order
 * and throws a NullPointerException naming the first absent one, so the layout must keep every one
 * of these ids. The buttons, textView and toolbar become public fields, while app_bar_layout and
 * top_container are only checked for presence.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.medici.R;

/**
 * Binding for the {@code activity_help_and_support} layout.
 */
public final class HelpAndSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton faq;

    @NonNull
    public final MaterialButton privacyPractices;

    @NonNull
    public final MaterialButton reportAnIssue;

    @NonNull
    public final MaterialButton termsOfService;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialButton usOnlyMmgInformedConsent;

    @NonNull
    public final MaterialButton usOnlyMmgPrivacyPractices;

    /**
     * appBarLayout and topContainer are accepted so bind can pass every view it found; the fields
     * hold the rest.
     */
    private HelpAndSupportBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialButton faq, @NonNull MaterialButton privacyPractices,
            @NonNull MaterialButton reportAnIssue, @NonNull MaterialButton termsOfService, @NonNull TextView textView,
            @NonNull Toolbar toolbar, @NonNull FrameLayout topContainer,
            @NonNull MaterialButton usOnlyMmgInformedConsent, @NonNull MaterialButton usOnlyMmgPrivacyPractices) {
        this.root = root;
        this.faq = faq;
        this.privacyPractices = privacyPractices;
        this.reportAnIssue = reportAnIssue;
        this.termsOfService = termsOfService;
        this.textView = textView;
        this.toolbar = toolbar;
        this.usOnlyMmgInformedConsent = usOnlyMmgInformedConsent;
        this.usOnlyMmgPrivacyPractices = usOnlyMmgPrivacyPractices;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place getRoot() itself.
     */
    @NonNull
    public static HelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpAndSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true it must be non-null,
        // since addView is called on it.
        View view = inflater.inflate(R.layout.activity_help_and_support, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HelpAndSupportBinding bind(@NonNull View rootView) {
        int id;
        // Each block sets id, looks the view up under rootView (findViewById also matches rootView
        // itself), and breaks out on null. The return at the end is reached only when all ten
        // lookups succeed.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.faq;
            MaterialButton faq = rootView.findViewById(id);
            if (faq == null) {
                break missingId;
            }

            id = R.id.privacy_practices;
            MaterialButton privacyPractices = rootView.findViewById(id);
            if (privacyPractices == null) {
                break missingId;
            }

            id = R.id.report_an_issue;
            MaterialButton reportAnIssue = rootView.findViewById(id);
            if (reportAnIssue == null) {
                break missingId;
            }

            id = R.id.terms_of_service;
            MaterialButton termsOfService = rootView.findViewById(id);
            if (termsOfService == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_container;
            FrameLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            // The two us_only_mmg buttons are required like the others. If the layout lacked them,
            // bind would throw rather than leave these fields null.
            id = R.id.us_only_mmg_informed_consent;
            MaterialButton usOnlyMmgInformedConsent = rootView.findViewById(id);
            if (usOnlyMmgInformedConsent == null) {
                break missingId;
            }

            id = R.id.us_only_mmg_privacy_practices;
            MaterialButton usOnlyMmgPrivacyPractices = rootView.findViewById(id);
            if (usOnlyMmgPrivacyPractices == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException. That check
            // happens only after every child was found.
            return new HelpAndSupportBinding((LinearLayout) rootView, appBarLayout, faq, privacyPractices,
                    reportAnIssue, termsOfService, textView, toolbar, topContainer, usOnlyMmgInformedConsent,
                    usOnlyMmgPrivacyPractices);
        }
        // Converts the last tried id into its resource name. For example, a missing
        // terms_of_service button yields a message ending in that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
