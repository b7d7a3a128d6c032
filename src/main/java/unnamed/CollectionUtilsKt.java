/*
 * Static helpers over Java collections that mirror the Kotlin standard-library extensions: copying
 * into a target collection, membership tests, first and last lookups, joining to text,
 * concatenation, removal through an iterator or in place, reversal, and conversion to lists and
 * sets. Most entry points reject a null receiver through Intrinsics before doing any work.
 * joinToString builds a StringBuilder and hands it to appendElements, reversed builds on toList
 * and toArrayList, and toList and toSet fill their results through addEachTo. Empty and
 * one-element results from toList, toSet and reversed come back as shared empty instances or
 * singletons, so callers cannot count on being able to mutate them.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class CollectionUtilsKt {
    /**
     * Collections are added with one bulk addAll, and any other Iterable is walked element by
     * element, so on both paths the target receives the elements in iteration order.
     */
    public static void addAllTo(Iterable iterable, AbstractCollection abstractCollection) {
        Intrinsics.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            abstractCollection.addAll((Collection) iterable);
            return;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            abstractCollection.add(next);
        }
    }

    /**
     * For an Iterable that isn't a Collection it scans with a running position, comparing with
     * Intrinsics.areEqual so a null element matches a null entry. The position becomes -1 when the
     * iterator runs out, and the result is just whether it is non-negative.
     */
    public static boolean containsElement(Iterable iterable, Object element) {
        int index;
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            return collection.contains(element);
        }
        if (iterable instanceof List) {
            index = ((List) iterable).indexOf(element);
        } else {
            Iterator iterator = iterable.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                Object next = iterator.next();
                int nextPosition = position + 1;
                // The position turns negative only after more than Integer.MAX_VALUE elements, and
                // then throwIndexOverflow throws instead of letting a wrapped index report a wrong
                // result.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (Intrinsics.areEqual(element, next)) {
                    break;
                }
                position = nextPosition;
            }
            index = position;
        }
        return index >= 0;
    }

    /**
     * Removes through the iterator every element whose predicate result equals expectedResult, so
     * passing false keeps the matches and drops the rest. It returns true if at least one element
     * was removed, and the collection's iterator must support remove.
     */
    public static final boolean removeAllMatching(Collection collection, Function1 predicate, boolean expectedResult) {
        Iterator iterator = collection.iterator();
        boolean modified = false;
        while (iterator.hasNext()) {
            if (((Boolean) predicate.invoke(iterator.next())).booleanValue() == expectedResult) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Lists go to firstOfList for index access, and other collections take their iterator's first
     * element. Both throw NoSuchElementException when empty, with a message that depends on the
     * path.
     */
    public static Object first(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        if (collection instanceof List) {
            return firstOfList((List) collection);
        }
        Iterator it = collection.iterator();
        if (it.hasNext()) {
            return it.next();
        }
        throw new NoSuchElementException("Collection is empty.");
    }

    public static Object firstOfList(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /**
     * A list whose first entry is null also returns null, so that case can't be told apart from an
     * empty list.
     */
    public static Object firstOrNull(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    // The truncation marker is accepted but not used.
    public static final void appendElements(Collection collection, StringBuilder appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, Function1 transform) {
        // Output is the prefix, the elements with the separator before every element after the
        // first, then the postfix. [a, b, c] with ", " and brackets gives "[a, b, c]", and an
        // empty collection gives just "[]".
        appendable.append(prefix);
        int count = 0;
        for (Object element : collection) {
            count++;
            if (count > 1) {
                appendable.append(separator);
            }
            StringsKt.appendElement(appendable, element, transform);
        }
        appendable.append(postfix);
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public static String joinToString(Collection collection, String separatorArg, String prefixArg, String postfixArg, Function1 transformArg, int defaults) {
        // Bits 1, 2 and 4 pick the default separator, prefix and postfix, and bit 32 drops the
        // transform. With defaults = 7 and the list [1, 2] the result is "1, 2".
        String separator = (defaults & 1) != 0 ? ", " : separatorArg;
        String prefix = (defaults & 2) != 0 ? "" : prefixArg;
        String postfix = (defaults & 4) != 0 ? "" : postfixArg;
        Function1 transform = (defaults & 32) != 0 ? null : transformArg;
        StringBuilder builder = new StringBuilder();
        appendElements(collection, builder, separator, prefix, postfix, "...", transform);
        return builder.toString();
    }

    /**
     * getLastIndex is size - 1, and the emptiness check has already ruled out -1.
     */
    public static Object last(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(CollectionsKt.getLastIndex(list));
    }

    public static Object lastOrNull(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (list.isEmpty()) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    /**
     * The ArrayList is presized to the combined size so the two addAll calls don't reallocate. The
     * second argument is cast to Collection, so it must be one. The result is a new list, and
     * neither input is changed.
     */
    public static ArrayList plus(Collection collection, Iterable iterable) {
        int size = collection.size();
        int totalSize = ((Collection) iterable).size() + size;
        ArrayList arrayList = new ArrayList(totalSize);
        arrayList.addAll(collection);
        arrayList.addAll((Collection) iterable);
        return arrayList;
    }

    /**
     * Removes every matching element in one pass: kept elements shift down to writeIndex, then the
     * leftover tail is deleted. For [1, 2, 3, 4] with an is-even predicate, 1 stays at 0 and 3
     * moves to 1. writeIndex ends at 2, then indices 3 and 2 are removed, leaving [1, 3].
     */
    public static void removeAllWhere(ArrayList arrayList, Function1 predicate) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        int readIndex = 0;
        int lastIndex = CollectionsKt.getLastIndex(arrayList);
        // An empty list has lastIndex -1, so the scan is skipped, readIndex stays 0 and the size
        // check below returns at once.
        if (lastIndex >= 0) {
            int writeIndex = 0;
            while (true) {
                Object element = arrayList.get(readIndex);
                Boolean matches = (Boolean) predicate.invoke(element);
                if (!matches.booleanValue()) {
                    if (writeIndex != readIndex) {
                        arrayList.set(writeIndex, element);
                    }
                    writeIndex++;
                }
                if (readIndex == lastIndex) {
                    break;
                } else {
                    readIndex++;
                }
            }
            // From here readIndex holds the count of kept elements, which is also the first index
            // of the tail to delete.
            readIndex = writeIndex;
        }
        if (readIndex >= arrayList.size()) {
            return;
        }
        int removeIndex = CollectionsKt.getLastIndex(arrayList);
        if (readIndex > removeIndex) {
            return;
        }
        // Deleting from the last index downward means each ArrayList.remove drops the final slot
        // and shifts nothing.
        while (true) {
            arrayList.remove(removeIndex);
            if (removeIndex == readIndex) {
                return;
            } else {
                removeIndex--;
            }
        }
    }

    /**
     * Lists of zero or one element go through toList and come back as the shared empty list or a
     * singleton. Longer lists are copied and the copy is reversed, so the input is left unchanged.
     */
    public static List reversed(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (list.size() <= 1) {
            return toList(list);
        }
        ArrayList arrayList = toArrayList(list);
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * Unlike addAllTo, it always adds one element at a time, even when the source is a Collection.
     */
    public static final void addEachTo(Iterable iterable, AbstractCollection abstractCollection) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            abstractCollection.add(iterator.next());
        }
    }

    /**
     * An empty input gives the shared EmptyList. One element gives a singleton list.
     * Larger collections are copied into a new ArrayList.
     */
    public static List toList(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size == 0) {
                return EmptyList.INSTANCE;
            }
            if (size == 1) {
                if (iterable instanceof List) {
                    return CollectionsKt.listOf(((List) iterable).get(0));
                }
                return CollectionsKt.listOf(collection.iterator().next());
            }
            return toArrayList(collection);
        }
        // Reached only for an Iterable that isn't a Collection: it is gathered into an ArrayList,
        // and then its size picks the empty list, a singleton or the ArrayList itself.
        List list = null;
        if (iterable instanceof Collection) {
            list = toArrayList((Collection) iterable);
        } else {
            ArrayList arrayList = new ArrayList();
            addEachTo(iterable, arrayList);
            list = arrayList;
        }
        int listSize = list.size();
        if (listSize != 0) {
            if (listSize != 1) {
                return list;
            }
            return CollectionsKt.listOf(list.get(0));
        }
        return EmptyList.INSTANCE;
    }

    /**
     * The new ArrayList holds the elements in the collection's iteration order, and later changes
     * to either one don't reach the other.
     */
    public static ArrayList toArrayList(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return new ArrayList(collection);
    }

    /**
     * The result keeps first-seen order and drops duplicates. Empty input gives the shared
     * EmptySet, and a single element gives a singleton set.
     */
    public static Set toSet(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size != 0) {
                if (size != 1) {
                    // mapCapacity sizes the set's table for the input size, so adding every
                    // element doesn't force a rehash. A collection of duplicates such as [a, a]
                    // still returns a LinkedHashSet, even though only one distinct element
                    // remains.
                    LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(collection.size()));
                    addEachTo(iterable, linkedHashSet);
                    return linkedHashSet;
                }
                Set set;
                if (iterable instanceof List) {
                    set = Collections.singleton(((List) iterable).get(0));
                } else {
                    set = Collections.singleton(collection.iterator().next());
                }
                Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
                return set;
            }
        } else {
            // A plain Iterable has no known size, so it is collected first, and the distinct count
            // then picks the empty set, a singleton or the LinkedHashSet itself.
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            addEachTo(iterable, linkedHashSet);
            int setSize = linkedHashSet.size();
            if (setSize != 0) {
                if (setSize != 1) {
                    return linkedHashSet;
                }
                Set setSingleton = Collections.singleton(linkedHashSet.iterator().next());
                Intrinsics.checkNotNullExpressionValue(setSingleton, "singleton(...)");
                return setSingleton;
            }
        }
        return EmptySet.INSTANCE;
    }
}
