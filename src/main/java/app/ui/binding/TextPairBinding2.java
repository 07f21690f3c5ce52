/*
 * Wraps a layout whose top view is itself a single AppCompatTextView. inflate creates it from
 * Layouts.textTab, and bind casts that root and stores the same text view in both fields, so
 * firstText, secondText and getRoot all refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resources.Layouts;

public final class TextPairBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public TextPairBinding2(
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return firstText;
    }

    @NonNull
    public static TextPairBinding2 inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(Layouts.textTab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding2 bind(@NonNull View root) {
        // A null argument throws NullPointerException with the message "rootView". A non-null view
        // that is not an AppCompatTextView fails the cast below with ClassCastException.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatTextView textView = ((AppCompatTextView) root);
        return new TextPairBinding2(textView, textView);
    }
}
