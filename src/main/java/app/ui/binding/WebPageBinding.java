/*
 * Binds the web page layout built from Layouts.webPage, which has a back button, a text view and a
 * WebView under a ConstraintLayout root. inflate builds the tree and optionally attaches it, then
 * calls bind. bind finds the three children in order and throws, naming the first missing ID. A
 * getter at the end offers the back button under a second name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;

/**
 * This is the ViewBinding used to inflate the layout of the WebPage screen
 */
public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AppCompatTextView textView;
    /**
     * Typed as WebView, so the view under Ids.webView must be a WebView or a subclass of it. Any
     * other class fails with ClassCastException during bind.
     */
    @NonNull
    public final WebView webView;
    @NonNull
    public final ConstraintLayout rootView;

    public WebPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull AppCompatTextView textView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.textView = textView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters while the root stays unattached. It is added only
        // when attachToParent is true.
        View root = inflater.inflate(Layouts.webPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The text view is found under the generic Ids.textView that several other layouts
            // share.
            id = Ids.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = Ids.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout once all three children are found.
            return new WebPageBinding((ConstraintLayout) rootView, backButton, textView, webView);
        }
        // Names the first missing child by resource name in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read.
    @NonNull
    public ImageButton getCloseButton() {
        // Returns backButton under the name getCloseButton. No separate close view is looked up.
        return backButton;
    }
}
