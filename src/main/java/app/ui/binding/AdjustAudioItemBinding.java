/*
 * Binds the adjust-audio item layout to typed fields: an AdjustAudioView, a header
 * ConstraintLayout, a RoundedImageView cover, a name label, a close button, two plain divider
 * views and five text views. inflate builds Layouts.adjust_audio_item and passes the root to bind.
 * bind resolves twelve child IDs in order and stops at the first one that is absent. Several field
 * names differ from their IDs: label2 and label3 come from the shared title and subtitle IDs,
 * while the subtitle field comes from audio_subtitle. getBackgroundImage is a second name for
 * cover.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;

import com.midadex.midadex.common.views.RoundedImageView;
import com.midadex.midadex.use_cases.sound_control.AdjustAudioView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdjustAudioItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdjustAudioView adjustAudio;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Typed as a plain View, so bind does no cast and accepts any view class under
     * audio_divider_1. The same holds for divider2.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * Filled from Ids.audio_subtitle, not Ids.subtitle; the latter feeds label3.
     */
    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView label1;

    /**
     * Ids.title and Ids.subtitle, which fill label2 and label3, are also looked up by other
     * bindings in this package. Renaming either constant touches all of them.
     */
    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final AppCompatTextView label4;

    public AdjustAudioItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdjustAudioView adjustAudio, @NonNull ConstraintLayout header,
            @NonNull RoundedImageView cover, @NonNull AppCompatTextView nameLabel,
            @NonNull ImageButton closeButton, @NonNull View divider1, @NonNull View divider2,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
            @NonNull AppCompatTextView label4) {
        this.rootView = rootView;
        this.adjustAudio = adjustAudio;
        this.header = header;
        this.cover = cover;
        this.nameLabel = nameLabel;
        this.closeButton = closeButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.subtitle = subtitle;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdjustAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here; attaching happens solely through the
        // addView below.
        View root = inflater.inflate(Layouts.adjust_audio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdjustAudioItemBinding bind(@NonNull View rootView) {
        // Records the last ID tried, so the failure message after the block can name it.
        int id;
        missingId: {
            id = Ids.adjust_audio;
            AdjustAudioView adjustAudio = (AdjustAudioView) ViewBindings.findChildViewById(rootView, id);
            if (adjustAudio == null) {
                break missingId;
            }
            id = Ids.header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = Ids.cover;
            RoundedImageView cover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            id = Ids.name_label;
            AppCompatTextView nameLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }
            id = Ids.close_button;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = Ids.audio_divider_1;
            // No cast is needed because the result is kept as a plain View.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = Ids.audio_divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = Ids.audio_subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = Ids.audio_label_1;
            AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            // label2 is looked up under the shared Ids.title rather than an audio_ ID.
            id = Ids.title;
            AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = Ids.subtitle;
            AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = Ids.audio_label_2;
            AppCompatTextView label4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AdjustAudioItemBinding((ConstraintLayout) rootView,
                                adjustAudio, header, cover, nameLabel, closeButton, divider1,
                                divider2, subtitle, label1, label2, label3, label4);
        }
        // Reached only through a break. For example, if the layout lacked audio_divider_2, lookups
        // would stop there and the message would carry that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Names its callers read.
    @NonNull
    public RoundedImageView getBackgroundImage() {
        // Returns the same object as the public cover field.
        return cover;
    }
}
