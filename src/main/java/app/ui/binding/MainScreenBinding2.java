/*
 * Gives typed access to the main screen layout, whose top view is a MainLayout holding a toolbar,
 * two included panels, an offer button, a scroll view with a list container and several other
 * views. inflate builds the tree from Layouts.mainScreen and passes its root to bind. bind finds
 * each required child by id in a fixed order, binds the two included panels through their own bind
 * methods, and builds an instance only when every view is present. The root is stored twice, and
 * three getters expose fields under the names callers read.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midadex.midadex.use_cases.main.MainLayout;
import com.midadex.midadex.use_cases.main.MainScrollView;
import com.midadex.midadex.use_cases.main.widgets.TodayOfferButton;
import com.midadex.midadex.use_cases.main.widgets.TypeSelector;

import app.resources.Ids;
import app.resources.Layouts;

public final class MainScreenBinding2 implements ViewBinding {
    @NonNull
    public final MainLayout root;

    /**
     * A plain View, so bind does no cast for it, and any view type at Ids.headerView is accepted.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Binding for the included panel at Ids.headerPanel, made by IconBarBinding.bind from that
     * panel's root view.
     */
    @NonNull
    public final IconBarBinding headerPanel;

    /**
     * Binding for the included panel at Ids.footerPanel, made by SwitcherPanelBinding2.bind.
     */
    @NonNull
    public final SwitcherPanelBinding2 footerPanel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TodayOfferButton offerButton;

    /**
     * Refers to the same MainLayout object as root, because bind passes the cast root view in both
     * positions.
     */
    @NonNull
    public final MainLayout mainContainer;

    /**
     * Both dividers are plain View fields, so only their absence, not their type, can make bind
     * fail.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final MainScrollView scrollView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TypeSelector typeSelector;

    public MainScreenBinding2(
            @NonNull MainLayout root,
            @NonNull View headerView,
            @NonNull ImageButton menuButton,
            @NonNull LinearLayout toolbar,
            @NonNull IconBarBinding headerPanel,
            @NonNull SwitcherPanelBinding2 footerPanel,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TodayOfferButton offerButton,
            @NonNull MainLayout mainContainer,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull TextView titleText,
            @NonNull LinearLayout listContainer,
            @NonNull MainScrollView scrollView,
            @NonNull TextView messageText,
            @NonNull FrameLayout overlayFrame,
            @NonNull ProgressBar progressBar,
            @NonNull TypeSelector typeSelector
    ) {
        // Stores the references as given; nothing here checks that root and mainContainer match,
        // as bind alone arranges that.
        this.root = root;
        this.headerView = headerView;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
        this.headerPanel = headerPanel;
        this.footerPanel = footerPanel;
        this.contentLayout = contentLayout;
        this.offerButton = offerButton;
        this.mainContainer = mainContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.overlayFrame = overlayFrame;
        this.progressBar = progressBar;
        this.typeSelector = typeSelector;
    }

    @NonNull
    @Override
    public MainLayout getRoot() {
        // Returns the MainLayout that is also held in mainContainer.
        return root;
    }

    @NonNull
    public static MainScreenBinding2 inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so the returned view is the layout's own root, then adds it
        // to parent by hand when asked. parent may be null only when attachToParent is false,
        // since addView is called on it otherwise.
        View root = inflater.inflate(Layouts.mainScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding2 bind(@NonNull View root) {
        // id always names the view being looked up, which is what the failure path reports when a
        // lookup returns null.
        int id = Ids.headerView;
        // A null from findChildViewById means no view with that id exists under root. The nesting
        // runs each later lookup only after the earlier ones succeed, so the first missing view in
        // this order is the one named.
        View headerView = ViewBindings.findChildViewById(root, id);
        if (headerView != null) {
            id = Ids.menuButton;
            ImageButton menuButton = ((ImageButton) ViewBindings.findChildViewById(root, id));
            if (menuButton != null) {
                id = Ids.toolbar;
                LinearLayout toolbar = ((LinearLayout) ViewBindings.findChildViewById(root, id));
                if (toolbar != null) {
                    id = Ids.headerPanel;
                    View headerPanelRoot = ViewBindings.findChildViewById(root, id);
                    if (headerPanelRoot != null) {
                        // Each included panel is bound as soon as its root is found, so
                        // headerPanel is bound before footerPanel is even looked up.
                        IconBarBinding headerPanel = IconBarBinding.bind(headerPanelRoot);
                        id = Ids.footerPanel;
                        View footerPanelRoot = ViewBindings.findChildViewById(root, id);
                        if (footerPanelRoot != null) {
                            SwitcherPanelBinding2 footerPanel = SwitcherPanelBinding2.bind(footerPanelRoot);
                            // The content layout is found under Ids.mainContent and must be a
                            // ConstraintLayout, or the cast throws ClassCastException.
                            id = Ids.mainContent;
                            ConstraintLayout contentLayout = ((ConstraintLayout) ViewBindings.findChildViewById(root, id));
                            if (contentLayout != null) {
                                id = Ids.offerButton;
                                TodayOfferButton offerButton = ((TodayOfferButton) ViewBindings.findChildViewById(root, id));
                                if (offerButton != null) {
                                    // The root is cast to MainLayout midway through the chain.
                                    // Once the offer button is found, a root of another type
                                    // throws ClassCastException before the dividers or any later
                                    // view are looked up. No id lookup is made for mainContainer
                                    // itself.
                                    MainLayout mainContainer = ((MainLayout) root);
                                    id = Ids.dividerTop;
                                    View dividerTop = ViewBindings.findChildViewById(root, id);
                                    if (dividerTop != null) {
                                        id = Ids.dividerBottom;
                                        View dividerBottom = ViewBindings.findChildViewById(root, id);
                                        if (dividerBottom != null) {
                                            // The title text is found under Ids.mainTitleText.
                                            id = Ids.mainTitleText;
                                            TextView titleText = ((TextView) ViewBindings.findChildViewById(root, id));
                                            if (titleText != null) {
                                                id = Ids.listContainer;
                                                LinearLayout listContainer = ((LinearLayout) ViewBindings.findChildViewById(root, id));
                                                if (listContainer != null) {
                                                    id = Ids.scrollView;
                                                    MainScrollView scrollView = ((MainScrollView) ViewBindings.findChildViewById(root, id));
                                                    if (scrollView != null) {
                                                        id = Ids.messageText;
                                                        TextView messageText = ((TextView) ViewBindings.findChildViewById(root, id));
                                                        if (messageText != null) {
                                                            id = Ids.overlayFrame;
                                                            FrameLayout overlayFrame = ((FrameLayout) ViewBindings.findChildViewById(root, id));
                                                            if (overlayFrame != null) {
                                                                id = Ids.progressBar;
                                                                ProgressBar progressBar = ((ProgressBar) ViewBindings.findChildViewById(root, id));
                                                                if (progressBar != null) {
                                                                    id = Ids.typeSelector;
                                                                    TypeSelector typeSelector = ((TypeSelector) ViewBindings.findChildViewById(root, id));
                                                                    if (typeSelector != null) {
                                                                        // Reached after sixteen successful child lookups;
                                                                        // mainContainer fills both the root and the
                                                                        // mainContainer positions.
                                                                        return new MainScreenBinding2(
                                                                                mainContainer,
                                                                                headerView,
                                                                                menuButton,
                                                                                toolbar,
                                                                                headerPanel,
                                                                                footerPanel,
                                                                                contentLayout,
                                                                                offerButton,
                                                                                mainContainer,
                                                                                dividerTop,
                                                                                dividerBottom,
                                                                                titleText,
                                                                                listContainer,
                                                                                scrollView,
                                                                                messageText,
                                                                                overlayFrame,
                                                                                progressBar,
                                                                                typeSelector
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the view id that was not found
        String missingId = root.getResources().getResourceName(id);
        // The id becomes its full package:type/entry name. For instance, if everything through the
        // scroll view is present but the message text is missing, the message ends with the name
        // of Ids.messageText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read.
    @NonNull
    public TextView getTimer() {
        // getTimer returns titleText, the view found under Ids.mainTitleText.
        return titleText;
    }

    @NonNull
    public ImageButton getCloseButton() {
        // getCloseButton returns menuButton.
        return menuButton;
    }

    @NonNull
    public LinearLayout getRoundsLayout() {
        // getRoundsLayout returns listContainer, the LinearLayout found under Ids.listContainer.
        return listContainer;
    }
}
