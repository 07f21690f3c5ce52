/*
 * Binds the views of the allow-services layout to typed fields so callers reach each control
 * without their own lookups. A caller either lets inflate build the tree from
 * Layouts.allowServices and optionally add it to a parent, or hands an already inflated root
 * straight to bind. Both paths end in bind, which looks up eighteen child views by their Ids
 * constants in a fixed order and throws as soon as one is absent. The result holds only final
 * references taken at bind time. A group of getters at the end exposes some of the same views
 * under second names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.use_cases.auth.control.AuthControl;
import com.midadex.midadex.use_cases.onboarding.v2.AllowServiceControl;
import com.midadex.midadex.use_cases.settings.SettingsHeader;

import app.resources.Ids;
import app.resources.Layouts;

/**
 * This is the ViewBinding used to inflate the layout of the AllowServices screen
 */
public final class AllowServicesBinding implements ViewBinding {
    /**
     * Every field is final and set once by the constructor. The views themselves belong to the
     * inflated tree; this object only keeps references to them.
     */
    @NonNull
    public final AllowServiceControl fifthServiceControl;
    @NonNull
    public final LinearLayout fifthLayout;
    @NonNull
    public final EButton cancelButton;
    @NonNull
    public final EButton continueButton;
    @NonNull
    public final EButton helpButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AuthControl authControl;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final AllowServiceControl fourthServiceControl;
    @NonNull
    public final AllowServiceControl secondServiceControl;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final EButton saveButton;
    @NonNull
    public final AllowServiceControl thirdServiceControl;
    @NonNull
    public final AllowServiceControl firstServiceControl;
    @NonNull
    public final LinearLayout serviceListLayout;
    @NonNull
    public final SettingsHeader settingsHeader;
    @NonNull
    public final SwitchCompat toggleSwitch;
    /**
     * The outermost view of the layout, typed RelativeLayout because bind casts the root to that
     * class; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Takes the root first and then the children in the order bind finds them, which is not the
     * order the fields are declared in. Five parameters share AllowServiceControl, five share
     * EButton and four share LinearLayout, so a caller building this directly could swap two of
     * them and still compile while wiring the wrong view.
     */
    public AllowServicesBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout serviceListLayout,
            @NonNull AllowServiceControl firstServiceControl, @NonNull SwitchCompat toggleSwitch,
            @NonNull AllowServiceControl secondServiceControl, @NonNull ImageButton backButton,
            @NonNull LinearLayout optionsLayout, @NonNull EButton saveButton,
            @NonNull AllowServiceControl thirdServiceControl,
            @NonNull LinearLayout fourthLayout,
            @NonNull AllowServiceControl fourthServiceControl,
            @NonNull AllowServiceControl fifthServiceControl, @NonNull LinearLayout fifthLayout,
            @NonNull EButton cancelButton, @NonNull EButton helpButton, @NonNull View dividerView,
            @NonNull EButton continueButton, @NonNull AuthControl authControl,
            @NonNull SettingsHeader settingsHeader) {
        this.rootView = rootView;
        this.serviceListLayout = serviceListLayout;
        this.firstServiceControl = firstServiceControl;
        this.toggleSwitch = toggleSwitch;
        this.secondServiceControl = secondServiceControl;
        this.backButton = backButton;
        this.optionsLayout = optionsLayout;
        this.saveButton = saveButton;
        this.thirdServiceControl = thirdServiceControl;
        this.fourthLayout = fourthLayout;
        this.fourthServiceControl = fourthServiceControl;
        this.fifthServiceControl = fifthServiceControl;
        this.fifthLayout = fifthLayout;
        this.cancelButton = cancelButton;
        this.helpButton = helpButton;
        this.dividerView = dividerView;
        this.continueButton = continueButton;
        this.authControl = authControl;
        this.settingsHeader = settingsHeader;
    }

    /**
     * Fulfils ViewBinding and narrows the return type to RelativeLayout, so callers can use
     * RelativeLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllowServicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout parameters
        // for the root from the parent's type without attaching it. The root is added below only
        // when attachToParent is true, which requires a non-null parent, and the same root then
        // goes to bind.
        View root = inflater.inflate(Layouts.allowServices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllowServicesBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, because each break comes right after its own
        // assignment; when control leaves the block, id names exactly the view that was not found.
        int id;
        // Every lookup sits inside the block labelled missingId, and a null result breaks out of
        // it, skipping the constructor call and landing on the throw. Lookups stop at the first
        // miss, so if both firstServiceControl and backButton were absent, only
        // firstServiceControl would be reported.
        missingId: {
            id = Ids.serviceListLayout;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself, and returns null when no view carries the ID. The result is assigned to the
            // declared type with no check of its own, so a view of another class under that ID
            // fails with ClassCastException here rather than with the missing-view message.
            LinearLayout serviceListLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceListLayout == null) {
                break missingId;
            }

            id = Ids.firstServiceControl;
            AllowServiceControl firstServiceControl = ViewBindings.findChildViewById(rootView, id);
            if (firstServiceControl == null) {
                break missingId;
            }

            id = Ids.toggleSwitch;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = Ids.secondServiceControl;
            AllowServiceControl secondServiceControl = ViewBindings.findChildViewById(rootView, id);
            if (secondServiceControl == null) {
                break missingId;
            }

            id = Ids.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = Ids.optionsLayout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = Ids.saveButton;
            EButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = Ids.thirdServiceControl;
            AllowServiceControl thirdServiceControl = ViewBindings.findChildViewById(rootView, id);
            if (thirdServiceControl == null) {
                break missingId;
            }

            id = Ids.fourthLayout;
            LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = Ids.fourthServiceControl;
            AllowServiceControl fourthServiceControl = ViewBindings.findChildViewById(rootView, id);
            if (fourthServiceControl == null) {
                break missingId;
            }

            id = Ids.fifthServiceControl;
            AllowServiceControl fifthServiceControl = ViewBindings.findChildViewById(rootView, id);
            if (fifthServiceControl == null) {
                break missingId;
            }

            id = Ids.fifthLayout;
            LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLayout == null) {
                break missingId;
            }

            id = Ids.cancelButton;
            EButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = Ids.helpButton;
            EButton helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = Ids.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = Ids.continueButton;
            EButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = Ids.authControl;
            AuthControl authControl = ViewBindings.findChildViewById(rootView, id);
            if (authControl == null) {
                break missingId;
            }

            id = Ids.settingsHeader;
            SettingsHeader settingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (settingsHeader == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups found a view. The root is cast to
            // RelativeLayout only now, so a root of another class fails with ClassCastException
            // after the children have been found.
            return new AllowServicesBinding((RelativeLayout) rootView, serviceListLayout,
                    firstServiceControl, toggleSwitch, secondServiceControl, backButton,
                    optionsLayout, saveButton, thirdServiceControl, fourthLayout,
                    fourthServiceControl, fifthServiceControl, fifthLayout, cancelButton,
                    helpButton, dividerView, continueButton, authControl, settingsHeader);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message identifies the missing view by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that name; no binding is
        // returned in this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read.
    @NonNull
    public AuthControl getAuthView() {
        // The getters in this group add no logic and return one of the fields above under another
        // name. getAuthView returns the same object as authControl, and getAuthHeader returns
        // settingsHeader.
        return authControl;
    }

    @NonNull
    public SettingsHeader getAuthHeader() {
        return settingsHeader;
    }

    @NonNull
    public SwitchCompat getBackgroundMode() {
        // Returns toggleSwitch, the only SwitchCompat this binding holds.
        return toggleSwitch;
    }

    @NonNull
    public LinearLayout getLicensedGroup() {
        // getLicensedGroup returns optionsLayout and getLinkedAccountsContainer returns
        // serviceListLayout. fourthLayout, fifthLayout, saveButton and backButton have no getter
        // and are read only through their fields.
        return optionsLayout;
    }

    @NonNull
    public LinearLayout getLinkedAccountsContainer() {
        return serviceListLayout;
    }

    @NonNull
    public EButton getDismissButton() {
        // getDismissButton and getDismissDivider return cancelButton and dividerView.
        // getConfirmButton returns continueButton.
        return cancelButton;
    }

    @NonNull
    public View getDismissDivider() {
        return dividerView;
    }

    @NonNull
    public EButton getConfirmButton() {
        return continueButton;
    }

    @NonNull
    public EButton getEmailAuthButton() {
        // Returns helpButton. No separate view is looked up for this name.
        return helpButton;
    }

    @NonNull
    public AllowServiceControl getLocationControl() {
        // The five AllowServiceControl getters map in field order: getLocationControl to
        // firstServiceControl, getPushControl to secondServiceControl, getHealthControl to
        // thirdServiceControl, getBodySensorsControl to fourthServiceControl and
        // getActivityControl to fifthServiceControl.
        return firstServiceControl;
    }

    @NonNull
    public AllowServiceControl getPushControl() {
        return secondServiceControl;
    }

    @NonNull
    public AllowServiceControl getHealthControl() {
        return thirdServiceControl;
    }

    @NonNull
    public AllowServiceControl getBodySensorsControl() {
        return fourthServiceControl;
    }

    @NonNull
    public AllowServiceControl getActivityControl() {
        return fifthServiceControl;
    }
}
