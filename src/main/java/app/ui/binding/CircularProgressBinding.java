/*
 * Gives typed access to the views of a layout whose top view is a LinearLayout holding a circular
 * progress bar, image views, text views and two EButton controls. Only bind is offered, so the
 * view tree must already exist when it is called. bind looks up twelve children by id in a fixed
 * order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Five extra getters return existing fields
 * under other names, so either name gives the identical view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.common.views.RoundedImageView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import app.resources.Ids;

public final class CircularProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EButton cancelButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CircularProgressBar progressBar;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final EButton submitButton;

    @NonNull
    public final AppCompatTextView detailText;

    public CircularProgressBinding(
            @NonNull LinearLayout root,
            @NonNull EButton cancelButton,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull CircularProgressBar progressBar,
            @NonNull LinearLayout loadingLayout,
            @NonNull AppCompatTextView statusText,
            @NonNull RoundedImageView avatarImage,
            @NonNull ImageView badgeImage,
            @NonNull ImageView thumbnailImage,
            @NonNull AppCompatTextView captionText,
            @NonNull EButton submitButton,
            @NonNull AppCompatTextView detailText
    ) {
        // Stores the references as given without checking them; bind is the path that ensures each
        // one was found.
        this.root = root;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.loadingLayout = loadingLayout;
        this.statusText = statusText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.thumbnailImage = thumbnailImage;
        this.captionText = captionText;
        this.submitButton = submitButton;
        this.detailText = detailText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CircularProgressBinding bind(@NonNull View root) {
        // id tracks the lookup in progress, so the failure path below can name the exact view that
        // was absent.
        int id = Ids.cancelButton;
        // A null from findChildViewById means no view with that id exists under root. Each later
        // lookup is reached only through the nested checks, so the first missing view in this
        // order is the one reported. A view of the wrong type makes the cast throw
        // ClassCastException instead.
        EButton cancelButton = ((EButton) ViewBindings.findChildViewById(root, id));
        if (cancelButton != null) {
            id = Ids.contentLayout;
            LinearLayout contentLayout = ((LinearLayout) ViewBindings.findChildViewById(root, id));
            if (contentLayout != null) {
                id = Ids.iconImage;
                ImageView iconImage = ((ImageView) ViewBindings.findChildViewById(root, id));
                if (iconImage != null) {
                    id = Ids.circularProgress;
                    // Looked up under Ids.circularProgress and cast to the third-party
                    // CircularProgressBar class, so a plain ProgressBar at that id would fail the
                    // cast.
                    CircularProgressBar progressBar = ((CircularProgressBar) ViewBindings.findChildViewById(root, id));
                    if (progressBar != null) {
                        id = Ids.loadingLayout;
                        LinearLayout loadingLayout = ((LinearLayout) ViewBindings.findChildViewById(root, id));
                        if (loadingLayout != null) {
                            id = Ids.statusText;
                            AppCompatTextView statusText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                            if (statusText != null) {
                                id = Ids.avatarImage;
                                RoundedImageView avatarImage = ((RoundedImageView) ViewBindings.findChildViewById(root, id));
                                if (avatarImage != null) {
                                    id = Ids.badgeImage;
                                    ImageView badgeImage = ((ImageView) ViewBindings.findChildViewById(root, id));
                                    if (badgeImage != null) {
                                        id = Ids.thumbnailImage;
                                        ImageView thumbnailImage = ((ImageView) ViewBindings.findChildViewById(root, id));
                                        if (thumbnailImage != null) {
                                            id = Ids.captionText;
                                            AppCompatTextView captionText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                                            if (captionText != null) {
                                                id = Ids.submitButton;
                                                EButton submitButton = ((EButton) ViewBindings.findChildViewById(root, id));
                                                if (submitButton != null) {
                                                    id = Ids.detailText;
                                                    AppCompatTextView detailText = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                                                    if (detailText != null) {
                                                        // Runs only once all twelve lookups returned views.
                                                        // The root itself is cast to LinearLayout, so a
                                                        // layout whose top view has another type throws
                                                        // ClassCastException here.
                                                        return new CircularProgressBinding(
                                                                ((LinearLayout) root),
                                                                cancelButton,
                                                                contentLayout,
                                                                iconImage,
                                                                progressBar,
                                                                loadingLayout,
                                                                statusText,
                                                                avatarImage,
                                                                badgeImage,
                                                                thumbnailImage,
                                                                captionText,
                                                                submitButton,
                                                                detailText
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
        // id still holds the view id that was not found
        String missingId = root.getResources().getResourceName(id);
        // The id becomes its full resource name. For example, a layout lacking the status text,
        // with the five earlier views present, yields a message ending in the name of
        // Ids.statusText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read.
    @NonNull
    public ImageView getImageMode() {
        // getImageMode returns thumbnailImage itself, not a separate view.
        return thumbnailImage;
    }

    @NonNull
    public AppCompatTextView getUpcomingTag() {
        // getUpcomingTag returns the same object as detailText.
        return detailText;
    }

    @NonNull
    public EButton getActionButton() {
        // getActionButton returns submitButton.
        return submitButton;
    }

    @NonNull
    public EButton getUnlockButton() {
        // getUnlockButton returns cancelButton, the first view bind looks up.
        return cancelButton;
    }

    @NonNull
    public ImageView getImageLock() {
        // getImageLock returns badgeImage.
        return badgeImage;
    }
}
