/*
 * A static Java entry point to Kotlin's one-element list; the returned list is read-only.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's one-element listOf under the name app/content ScenarioCatalog calls it by. */
public final class ActionListFactory {
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
