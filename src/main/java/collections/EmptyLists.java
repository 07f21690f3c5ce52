/*
 * Static Java entry points: listOf turns an array into a List and emptyList returns an empty one.
 */
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's list builders under the name app/content ScenarioCatalog calls them by. */
public final class EmptyLists {
    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }
}
