/*
 * Binds the player screen: a ConstraintLayout root with fourteen descendants, including a
 * StyledPlayerView, a TopFadingEdgeScrollView, an EditText, a LottieAnimationView, an EButton and
 * several texts. inflate creates the tree from Layouts.player without attaching it, adds it to
 * parent only on request and calls bind. bind resolves the children in a fixed order and throws
 * NullPointerException naming the first absent id. The getters at the end return existing fields
 * under other names, so each pair reaches the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.common.controls.EButton;
import com.midadex.midadex.common.views.TopFadingEdgeScrollView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final EButton closeButton;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final LottieAnimationView animation;
    /**
     * Typed as plain View, so any view class under Ids.divider satisfies bind.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final StyledPlayerView playerView;
    /**
     * Found under Ids.scrolling_content, the id HighlightsBinding maps to a RecyclerView; here the
     * view must be a TopFadingEdgeScrollView.
     */
    @NonNull
    public final TopFadingEdgeScrollView scrollView;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Stores the fifteen given references without checks; bind is the path that ensures each one
     * is present.
     */
    public PlayerBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView headerText,
            @NonNull EButton closeButton,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull AppCompatTextView titleText,
            @NonNull EditText inputField,
            @NonNull AppCompatTextView hintText,
            @NonNull LottieAnimationView animation,
            @NonNull View divider,
            @NonNull StyledPlayerView playerView,
            @NonNull TopFadingEdgeScrollView scrollView,
            @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView actionText
    ) {
        this.root = root;
        this.headerText = headerText;
        this.closeButton = closeButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.titleText = titleText;
        this.inputField = inputField;
        this.hintText = hintText;
        this.animation = animation;
        this.divider = divider;
        this.playerView = playerView;
        this.scrollView = scrollView;
        this.backButton = backButton;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from its argument.
        return root;
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View view) {
        // id tracks the current lookup. For example, if the first nine views resolve and
        // Ids.player_view does not, the thrown message names player_view and the last four ids are
        // never checked.
        int id = Ids.player_header_text;
        // Leaving this block means the view with the current id is missing.
        lookup:
        {
            AppCompatTextView headerText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (headerText == null) break lookup;

            // closeButton must be an EButton here, while DialogBinding and HighlightsBinding read
            // the same Ids.close_button as an ImageButton; the class is set by each layout.
            id = Ids.close_button;
            EButton closeButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break lookup;

            id = Ids.first_label;
            TextView firstLabel = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (firstLabel == null) break lookup;

            id = Ids.second_label;
            TextView secondLabel = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondLabel == null) break lookup;

            // titleText uses Ids.player_title_text, distinct from the Ids.title_text that
            // LicenseBinding reads.
            id = Ids.player_title_text;
            AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleText == null) break lookup;

            id = Ids.input_field;
            EditText inputField = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (inputField == null) break lookup;

            id = Ids.hint_text;
            AppCompatTextView hintText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (hintText == null) break lookup;

            id = Ids.player_animation;
            LottieAnimationView animation = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (animation == null) break lookup;

            id = Ids.divider;
            // Because the target type is View, this lookup can fail only when the view is absent,
            // never on type.
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (divider == null) break lookup;

            id = Ids.player_view;
            // Ids.player_view must resolve to a StyledPlayerView; another class under this id
            // throws ClassCastException at this assignment.
            StyledPlayerView playerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (playerView == null) break lookup;

            id = Ids.scrolling_content;
            TopFadingEdgeScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break lookup;

            id = Ids.back_button;
            AppCompatImageButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (backButton == null) break lookup;

            id = Ids.player_footer_text;
            AppCompatTextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (footerText == null) break lookup;

            // actionText is resolved from Ids.subtitle_text, the last lookup.
            id = Ids.subtitle_text;
            AppCompatTextView actionText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (actionText == null) break lookup;

            // The root is cast to ConstraintLayout only after all fourteen lookups succeed.
            return new PlayerBinding(
                    (ConstraintLayout) view,
                    headerText,
                    closeButton,
                    firstLabel,
                    secondLabel,
                    titleText,
                    inputField,
                    hintText,
                    animation,
                    divider,
                    playerView,
                    scrollView,
                    backButton,
                    footerText,
                    actionText
            );
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(Layouts.player, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    // The names app.liveevent.LiveEventController reads.
    @NonNull
    public AppCompatImageButton getSendButton() {
        // Returns the view under Ids.back_button, the same object as backButton.
        return backButton;
    }

    @NonNull
    public EditText getMessageEditText() {
        // Returns the EditText found under Ids.input_field.
        return inputField;
    }

    @NonNull
    public AppCompatTextView getInvite() {
        // Returns headerText, the first view bind resolves.
        return headerText;
    }

    @NonNull
    public TextView getPeopleNumber() {
        // Returns firstLabel, the TextView from Ids.first_label.
        return firstLabel;
    }

    @NonNull
    public AppCompatTextView getChatConnectionMessage() {
        // Returns hintText, the view from Ids.hint_text.
        return hintText;
    }

    @NonNull
    public TopFadingEdgeScrollView getRecyclerView() {
        // Returns the scrollView field; its return type is TopFadingEdgeScrollView, not
        // RecyclerView.
        return scrollView;
    }

    @NonNull
    public LottieAnimationView getPlayAnimation() {
        // Returns animation, the LottieAnimationView under Ids.player_animation.
        return animation;
    }
}
