/*
 * Binds a status panel made of a LinearLayout root with a title text view and two TextSwitchers.
 * There is no inflate method, so callers must already hold the root view and call bind(). The
 * named getters return the same fields under different names, so several callers can share one
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;

public final class SwitcherPanelBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * bind() fills content with the root itself, so content and rootView are the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextSwitcher leftSwitcher;

    @NonNull
    public final TextSwitcher rightSwitcher;

    @NonNull
    public final AppCompatTextView title;

    public SwitcherPanelBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title,
            @NonNull TextSwitcher rightSwitcher, @NonNull LinearLayout content,
            @NonNull TextSwitcher leftSwitcher) {
        this.rootView = rootView;
        this.content = content;
        this.leftSwitcher = leftSwitcher;
        this.rightSwitcher = rightSwitcher;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitcherPanelBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Ids.switcherTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Ids.rightSwitcher;
            TextSwitcher rightSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
            if (rightSwitcher == null) {
                break missingId;
            }

            // This cast of the root comes between two lookups; it never breaks the block, and it
            // fails only with ClassCastException if the root is not a LinearLayout.
            LinearLayout content = (LinearLayout) rootView;

            id = Ids.leftSwitcher;
            TextSwitcher leftSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
            if (leftSwitcher == null) {
                break missingId;
            }

            // Arguments follow the constructor's order (title, rightSwitcher, content,
            // leftSwitcher), which differs from the field order.
            return new SwitcherPanelBinding2((LinearLayout) rootView, title, rightSwitcher, content,
                    leftSwitcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read.
    @NonNull
    public LinearLayout getStatusButton() {
        // Returns content, which is the root layout, so a click listener set through this getter
        // is set on the whole panel.
        return content;
    }

    @NonNull
    public AppCompatTextView getStatusText() {
        // Returns the same title view as getTitleLabel(), so changes made through either getter
        // show in one view.
        return title;
    }

    @NonNull
    public TextSwitcher getStatusDesc() {
        // The left switcher is the one exposed as the status description.
        return leftSwitcher;
    }

    /** The subtitle line of the pomodoro player (app/player PlayerController). */
    @NonNull
    public TextSwitcher getSubtitleText() {
        // Returns rightSwitcher; getStatusDesc() returns the left one, so the two getters are not
        // interchangeable.
        return rightSwitcher;
    }

    // ScenariosController's name for the status title.
    @NonNull
    public AppCompatTextView getTitleLabel() {
        // Same view as getStatusText().
        return title;
    }
}
