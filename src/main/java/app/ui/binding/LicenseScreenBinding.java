/*
 * Binds the license screen: a LinearLayout root holding seven EButtons, a licence agreement
 * widget, and two nested LinearLayouts. inflate() creates the screen and passes the root to
 * bind(). bind() checks ten child ids one after another and builds the binding only once every
 * view is found. Callers then use the fields directly instead of calling findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.use_cases.license.LicenceAgreementWidget;

import app.resources.Ids;
import app.resources.Layouts;

public final class LicenseScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EButton fifthButton;

    @NonNull
    public final EButton firstButton;

    @NonNull
    public final EButton fourthButton;

    /**
     * Typed as the screen's own LicenceAgreementWidget, so the view under this id must be that
     * class or the cast in bind() throws.
     */
    @NonNull
    public final LicenceAgreementWidget licenceWidget;

    /**
     * optionsLayout and footerLayout are nested containers; the buttons are found by id anywhere
     * under the root, not through these layouts.
     */
    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final EButton secondButton;

    @NonNull
    public final EButton sixthButton;

    @NonNull
    public final EButton thirdButton;

    @NonNull
    public final EButton seventhButton;

    /**
     * The constructor takes its views in lookup order, not field order: firstButton and
     * optionsLayout come before the others, and footerLayout comes last. Swapping two EButton
     * arguments compiles but would bind the wrong buttons.
     */
    public LicenseScreenBinding(@NonNull LinearLayout rootView, @NonNull EButton firstButton,
            @NonNull LinearLayout optionsLayout, @NonNull EButton secondButton,
            @NonNull EButton thirdButton, @NonNull EButton fourthButton,
            @NonNull LicenceAgreementWidget licenceWidget, @NonNull EButton fifthButton,
            @NonNull EButton sixthButton, @NonNull EButton seventhButton,
            @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.fifthButton = fifthButton;
        this.firstButton = firstButton;
        this.fourthButton = fourthButton;
        this.licenceWidget = licenceWidget;
        this.optionsLayout = optionsLayout;
        this.footerLayout = footerLayout;
        this.secondButton = secondButton;
        this.sixthButton = sixthButton;
        this.thirdButton = thirdButton;
        this.seventhButton = seventhButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LicenseScreenBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in a fixed sequence. For example, if secondButton and footerLayout are
        // both absent, the break happens at secondButton, so the exception names secondButton's id
        // and the later lookups never run.
        missingId: {
            id = Ids.firstButton;
            EButton firstButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = Ids.optionsLayout;
            LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = Ids.secondButton;
            EButton secondButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = Ids.thirdButton;
            EButton thirdButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = Ids.fourthButton;
            EButton fourthButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            // The widget lookup sits between the fourth and fifth buttons, so its failure is
            // reported ahead of any missing later button.
            id = Ids.licenceWidget;
            LicenceAgreementWidget licenceWidget = (LicenceAgreementWidget) ViewBindings.findChildViewById(rootView, id);
            if (licenceWidget == null) {
                break missingId;
            }

            id = Ids.fifthButton;
            EButton fifthButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = Ids.sixthButton;
            EButton sixthButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = Ids.seventhButton;
            EButton seventhButton = (EButton) ViewBindings.findChildViewById(rootView, id);
            if (seventhButton == null) {
                break missingId;
            }

            id = Ids.footerLayout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here,
            // after all ten child lookups have succeeded.
            return new LicenseScreenBinding((LinearLayout) rootView, firstButton, optionsLayout,
                    secondButton, thirdButton, fourthButton, licenceWidget, fifthButton,
                    sixthButton, seventhButton, footerLayout);
        }
        // Reached only through a break, with id holding the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LicenseScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The screen is inflated detached, so the parent can supply layout params even when
        // attachToParent is false.
        View root = inflater.inflate(Layouts.licenseScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LicenseScreenBinding.bind(root);
    }
}
