/*
 * Holds three DiscountViews under a ConstraintLayout root, found by discount_1, discount_2 and
 * discount_3. There is no inflate method, so callers hand bind a root view they obtained
 * themselves. bind resolves the three IDs in order and throws with the first missing one's
 * resource name. The getters expose the same three views under plan names, mapping discount1 to
 * discount3 in order to monthly, yearly and lifetime.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;

import com.midadex.midadex.use_cases.subscription.paywall.widgets.DiscountView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscountsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DiscountView discount1;

    @NonNull
    public final DiscountView discount2;

    @NonNull
    public final DiscountView discount3;

    public DiscountsBinding(@NonNull ConstraintLayout rootView,
            @NonNull DiscountView discount1, @NonNull DiscountView discount2,
            @NonNull DiscountView discount3) {
        this.rootView = rootView;
        this.discount1 = discount1;
        this.discount2 = discount2;
        this.discount3 = discount3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountsBinding bind(@NonNull View rootView) {
        // Holds the last ID tried. A missing discount_2, for example, stops the lookups before
        // discount_3 is checked, and that name goes into the message.
        int id;
        missingId: {
            id = Ids.discount_1;
            DiscountView discount1 = (DiscountView) ViewBindings.findChildViewById(rootView, id);
            if (discount1 == null) {
                break missingId;
            }
            id = Ids.discount_2;
            DiscountView discount2 = (DiscountView) ViewBindings.findChildViewById(rootView, id);
            if (discount2 == null) {
                break missingId;
            }
            id = Ids.discount_3;
            DiscountView discount3 = (DiscountView) ViewBindings.findChildViewById(rootView, id);
            if (discount3 == null) {
                break missingId;
            }

            // This cast requires the bound root to be a ConstraintLayout.
            return new DiscountsBinding((ConstraintLayout) rootView, discount1, discount2,
                    discount3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The plan buttons SubscriptionController reads: month, year, lifetime.
    @NonNull
    public DiscountView getMonthlyButton() {
        // Returns the discount1 field itself, so changes made through either name affect the same
        // view.
        return discount1;
    }

    @NonNull
    public DiscountView getYearlyButton() {
        return discount2;
    }

    @NonNull
    public DiscountView getLifetimeButton() {
        return discount3;
    }
}
