/*
 * Mutable count and int array; count is not checked against values.length, and getValues returns
 * the stored array, not a copy.
 */
package app.ui.flow;

import org.jetbrains.annotations.NotNull;

public final class Selection {
    public int count;

    @NotNull
    public int[] values;

    @NotNull
    public final int[] getValues() {
        return this.values;
    }

    public final int getCount() {
        return this.count;
    }
}
