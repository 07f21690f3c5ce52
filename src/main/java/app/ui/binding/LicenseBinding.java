/*
 * Binds the licence screen: a ScrollView root and twenty descendants, among them a
 * LottieAnimationView, a LicenceAgreementWidget, accept, decline and retry EButtons, and several
 * text and layout views. inflate creates the tree from Layouts.license without attaching it, adds
 * it to parent on request and hands it to bind. bind fetches each child in a fixed order and keeps
 * the current id, so a failure can name the absent view. It builds the binding only when all
 * twenty resolve, after which every reference is final and non-null, so callers read fields
 * directly without checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.use_cases.license.LicenceAgreementWidget;

/**
 * Binds twenty child views under a ScrollView root. There is no field named root; getRoot() returns
 * scrollView.
 */
public final class LicenseBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the root view itself, not a descendant; bind assigns it by casting rather than by id
     * lookup.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Resolved from Ids.title_text, the first id bind checks.
     */
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Found under Ids.lottie_animation, the same id LottieLoaderBinding requires for its
     * animation.
     */
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView bodyText;
    /**
     * Resolved from Ids.icon_image, the same id DialogBinding uses for its iconView.
     */
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final LinearLayout agreementLayout;
    @NonNull
    public final LicenceAgreementWidget licenceWidget;
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * A ConstraintLayout nested under the ScrollView root, found by Ids.footer_layout like any
     * other child.
     */
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatTextView acceptText;
    /**
     * acceptButton, declineButton and retryButton all share the EButton type, so only their ids
     * tell them apart at bind time.
     */
    @NonNull
    public final EButton acceptButton;
    @NonNull
    public final AppCompatTextView declineText;
    @NonNull
    public final EButton declineButton;
    @NonNull
    public final EButton retryButton;
    @NonNull
    public final AppCompatTextView versionText;
    @NonNull
    public final AppCompatTextView copyrightText;
    @NonNull
    public final LinearLayout extraLayout;

    /**
     * Takes references that are already resolved and performs no lookup or null check. Callers
     * that bypass bind must supply all twenty-one views themselves.
     */
    public LicenseBinding(
            @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView titleText,
            @NonNull LottieAnimationView animation,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout buttonsLayout,
            @NonNull AppCompatTextView headerText,
            @NonNull AppCompatTextView bodyText,
            @NonNull ImageView logo,
            @NonNull AppCompatTextView footerText,
            @NonNull LinearLayout agreementLayout,
            @NonNull LicenceAgreementWidget licenceWidget,
            @NonNull AppCompatTextView labelText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatTextView acceptText,
            @NonNull EButton acceptButton,
            @NonNull AppCompatTextView declineText,
            @NonNull EButton declineButton,
            @NonNull EButton retryButton,
            @NonNull AppCompatTextView versionText,
            @NonNull AppCompatTextView copyrightText,
            @NonNull LinearLayout extraLayout
    ) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.animation = animation;
        this.contentLayout = contentLayout;
        this.buttonsLayout = buttonsLayout;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.logo = logo;
        this.footerText = footerText;
        this.agreementLayout = agreementLayout;
        this.licenceWidget = licenceWidget;
        this.labelText = labelText;
        this.footerLayout = footerLayout;
        this.acceptText = acceptText;
        this.acceptButton = acceptButton;
        this.declineText = declineText;
        this.declineButton = declineButton;
        this.retryButton = retryButton;
        this.versionText = versionText;
        this.copyrightText = copyrightText;
        this.extraLayout = extraLayout;
    }

    /**
     * Returns ScrollView rather than View, narrowing the interface's return type.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static LicenseBinding bind(@NonNull View view) {
        // Lookup starts with Ids.title_text, and id is reassigned before every later lookup, so at
        // the break it holds the id that returned null. For example, if the first eleven lookups
        // succeed and Ids.footer_layout is absent, the message names footer_layout and none of the
        // later eight ids are checked.
        int id = Ids.title_text;
        // Leaving this block means the view with the current id is missing.
        lookup:
        {
            AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleText == null) break lookup;

            id = Ids.lottie_animation;
            LottieAnimationView animation = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (animation == null) break lookup;

            id = Ids.content_layout;
            LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break lookup;

            id = Ids.buttons_layout;
            LinearLayout buttonsLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (buttonsLayout == null) break lookup;

            id = Ids.header_text;
            AppCompatTextView headerText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (headerText == null) break lookup;

            id = Ids.body_text;
            AppCompatTextView bodyText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bodyText == null) break lookup;

            id = Ids.icon_image;
            ImageView logo = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (logo == null) break lookup;

            id = Ids.footer_text;
            AppCompatTextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (footerText == null) break lookup;

            id = Ids.agreement_layout;
            LinearLayout agreementLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (agreementLayout == null) break lookup;

            // A view under this id that is not a LicenceAgreementWidget throws ClassCastException
            // at this assignment rather than being treated as missing.
            id = Ids.licence_agreement_widget;
            LicenceAgreementWidget licenceWidget = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (licenceWidget == null) break lookup;

            id = Ids.label_text;
            AppCompatTextView labelText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (labelText == null) break lookup;

            id = Ids.footer_layout;
            ConstraintLayout footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) break lookup;

            id = Ids.accept_text;
            AppCompatTextView acceptText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (acceptText == null) break lookup;

            id = Ids.accept_button;
            EButton acceptButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (acceptButton == null) break lookup;

            id = Ids.decline_text;
            AppCompatTextView declineText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (declineText == null) break lookup;

            id = Ids.decline_button;
            EButton declineButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (declineButton == null) break lookup;

            // retryButton is required like the others; a layout without Ids.retry_button fails to
            // bind even if everything else is present.
            id = Ids.retry_button;
            EButton retryButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (retryButton == null) break lookup;

            id = Ids.info_text;
            AppCompatTextView versionText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (versionText == null) break lookup;

            id = Ids.subtitle_text;
            AppCompatTextView copyrightText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (copyrightText == null) break lookup;

            // extraLayout is the last lookup, so its absence is reported only after every other
            // child has been confirmed present.
            id = Ids.extra_layout;
            LinearLayout extraLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (extraLayout == null) break lookup;

            // The cast of view to ScrollView happens last, after all twenty children resolve. A
            // root of another type throws ClassCastException here.
            return new LicenseBinding(
                    (ScrollView) view,
                    titleText,
                    animation,
                    contentLayout,
                    buttonsLayout,
                    headerText,
                    bodyText,
                    logo,
                    footerText,
                    agreementLayout,
                    licenceWidget,
                    labelText,
                    footerLayout,
                    acceptText,
                    acceptButton,
                    declineText,
                    declineButton,
                    retryButton,
                    versionText,
                    copyrightText,
                    extraLayout
            );
        }
        // If the id is unknown to the view's resources, getResourceName throws
        // Resources.NotFoundException in place of the NullPointerException below.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    public static LicenseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When parent is non-null, it only supplies layout params during inflation. Attachment
        // happens afterwards through addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(Layouts.license, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
