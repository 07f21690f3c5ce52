/*
 * Binds the dialog layout built from Layouts.editTextDialog, which has a close button, a text
 * input, confirm and cancel buttons, and title and message text views under a ConstraintLayout
 * root. inflate creates the tree and hands its root to bind. bind finds the six children in a
 * fixed order and throws, naming the first missing ID. Otherwise it casts the root and builds the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midadex.midadex.common.controls.EButton;

import app.resources.Ids;
import app.resources.Layouts;

public final class EditTextDialogBinding implements ViewBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final EButton confirmButton;
    @NonNull
    public final EButton cancelButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final AppCompatTextView messageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameters run root, close, input, confirm, cancel, title and then message, matching the
     * order bind looks them up. confirmButton and cancelButton share a type, as do titleView and
     * messageView, so swapping either pair compiles but wires the wrong view.
     */
    public EditTextDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton closeButton, @NonNull EditText inputField,
            @NonNull EButton confirmButton, @NonNull EButton cancelButton,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView messageView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout parameters
        // suited to that parent. Attaching is then done explicitly, only when attachToParent is
        // true.
        View root = inflater.inflate(Layouts.editTextDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The close button is found under Ids.backButton, the same ID the other bindings use
            // for their back buttons, so the dialog layout must give its close control that ID.
            id = Ids.backButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = Ids.dialogInputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = Ids.dialogConfirmButton;
            EButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = Ids.dialogCancelButton;
            EButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Title and message are found under the shared Ids.titleText and Ids.textView. The
            // dialog-specific IDs above are used only for the input and the two action buttons.
            id = Ids.titleText;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = Ids.textView;
            AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            return new EditTextDialogBinding((ConstraintLayout) rootView, closeButton, inputField,
                    confirmButton, cancelButton, titleView, messageView);
        }
        // Reached only through a break, with id set to the lookup that returned null. For example,
        // it holds Ids.dialogInputField when the input is missing, and that resource name goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
