/*
 * Binds the web view screen's layout to typed fields. Either inflate overload builds the view tree
 * from activity_web_view and passes the root to bind. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is missing, throwing a NullPointerException that
 * names that resource. On success it casts the root to ConstraintLayout and exposes the progress
 * bar, toolbar and web view as final fields.
 */
package md.medici.medici.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.medici.R;

import md.medici.medici.views.ProgressBar;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    /**
     * bind finds all five views, but only the root, progress bar, toolbar and web view are kept in
     * fields.
     */
    private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
                                   @NonNull AppBarLayout toolbarWrapper,
                                   @NonNull FrameLayout topContainer, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so layout attributes on the root are not resolved
        // against a parent and the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, even when attaching is requested. The parent still
        // supplies layout params, the add happens in the next step, and bind receives the inflated
        // root rather than the parent.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so when a check breaks out of the labeled block the
        // code below reports exactly the view that was not found.
        int id;
        missingId:
        {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_wrapper;
            AppBarLayout toolbarWrapper = rootView.findViewById(id);
            if (toolbarWrapper == null) {
                break missingId;
            }

            id = R.id.top_container;
            FrameLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // This cast runs only after every lookup succeeds; a root that is not a
            // ConstraintLayout fails here with ClassCastException instead.
            return new ActivityWebViewBinding((ConstraintLayout) rootView, progressBar, toolbar,
                    toolbarWrapper, topContainer, webView);
        }
        // getResourceName expands the numeric ID into a full name of the form package:id/entry for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
