/*
 * Binds the main panel, a ConstraintLayout holding a header, a title, two EButtons, a description,
 * a spacer, a footer and a ChangeHandlerFrameLayout for nested content. bind resolves all nine
 * children before building the binding, so a binding exists only when every view is present. The
 * two getters at the end give fields the names their callers use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final EButton primaryButton;
    /**
     * Found under Ids.container, the same id the container, toolbar and visualization bindings
     * use. Each lookup searches only below the root passed to bind, so each layout resolves its
     * own child with that id.
     */
    @NonNull
    public final ChangeHandlerFrameLayout contentContainer;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final EButton secondaryButton;
    /**
     * Typed as a plain View, so bind looks it up without a cast and any view type under Ids.spacer
     * passes.
     */
    @NonNull
    public final View spacer;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatTextView footerText;

    public MainPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout headerLayout,
            @NonNull EButton primaryButton,
            @NonNull ChangeHandlerFrameLayout contentContainer,
            @NonNull AppCompatTextView descriptionText,
            @NonNull EButton secondaryButton,
            @NonNull View spacer,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.primaryButton = primaryButton;
        this.contentContainer = contentContainer;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.spacer = spacer;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainPanelBinding bind(@NonNull View view) {
        int id = Ids.titleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = Ids.headerLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
                id = Ids.primaryButton;
                EButton primaryButton = (EButton) ViewBindings.findChildViewById(view, id);
                if (primaryButton != null) {
                    id = Ids.container;
                    ChangeHandlerFrameLayout contentContainer = (ChangeHandlerFrameLayout) ViewBindings.findChildViewById(view, id);
                    if (contentContainer != null) {
                        id = Ids.descriptionText;
                        AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (descriptionText != null) {
                            id = Ids.secondaryButton;
                            EButton secondaryButton = (EButton) ViewBindings.findChildViewById(view, id);
                            if (secondaryButton != null) {
                                id = Ids.spacer;
                                View spacer = ViewBindings.findChildViewById(view, id);
                                if (spacer != null) {
                                    id = Ids.footerLayout;
                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (footerLayout != null) {
                                        id = Ids.footerText;
                                        AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (footerText != null) {
                                            return new MainPanelBinding((ConstraintLayout) view, titleText, headerLayout, primaryButton, contentContainer, descriptionText, secondaryButton, spacer, footerLayout, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MainPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. When attachToParent is true, the
        // view is added to parent afterwards, so parent must then be non-null.
        View view = inflater.inflate(Layouts.mainPanel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Names its callers read.
    @NonNull
    public EButton getSetButton() {
        // Returns secondaryButton, not primaryButton, so any caller using getSetButton works with
        // the view found under Ids.secondaryButton.
        return secondaryButton;
    }

    @NonNull
    public ConstraintLayout getTabs() {
        // Returns the header ConstraintLayout found under Ids.headerLayout, so changes made
        // through getTabs act on the same view as the headerLayout field.
        return headerLayout;
    }
}
