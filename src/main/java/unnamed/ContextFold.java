/*
 * Packs five fold steps over coroutine context elements into one two-argument function, picked by
 * type, that takes the accumulator first and the current element second. Type 0 adds each element
 * into an accumulated context. Type 2 counts ThreadContextElements, and type 3 finds the first
 * one. Types 1 and 4 cast the accumulator and return it unchanged. The shared constants hold no
 * running state; a fold carries its progress only in the accumulator.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ThreadContextElement;

public final class ContextFold extends Lambda implements Function2 {
    public static final ContextFold BOOLEAN_LEFT;
    public static final ContextFold COUNT_ELEMENTS;
    public static final ContextFold FIND_ELEMENT;
    public static final ContextFold LAST_ELEMENT;
    public static final ContextFold PLUS_CONTEXT;
    public final int type;

    static {
        int arity = 2;
        PLUS_CONTEXT = new ContextFold(arity, 0);
        BOOLEAN_LEFT = new ContextFold(arity, 1);
        COUNT_ELEMENTS = new ContextFold(arity, 2);
        FIND_ELEMENT = new ContextFold(arity, 3);
        LAST_ELEMENT = new ContextFold(arity, 4);
    }

    public ContextFold(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke(Object accumulator, Object value) {
        Integer count;
        int current;
        int type = this.type;
        // Every type casts the value first, so a value that is not an Element throws
        // ClassCastException before any branch runs.
        CoroutineContext.Element element = (CoroutineContext.Element) value;
        switch (type) {
            case 0:
                // Folding elements A then B from EmptyCoroutineContext gives A + B. A later
                // element replaces an earlier one with the same key.
                return ((CoroutineContext) accumulator).plus(element);
            case 1:
                ((Boolean) accumulator).booleanValue();
                return accumulator;
            case 2:
                // Type 2 counts ThreadContextElements. Starting from 0, the first match gives that
                // element, the second gives 2, and the third gives 3. A non-Integer accumulator
                // counts as 1.
                if (element instanceof ThreadContextElement) {
                    if (accumulator instanceof Integer) {
                        count = (Integer) accumulator;
                    } else {
                        count = null;
                    }
                    if (count == null) {
                        current = 1;
                    } else {
                        current = count.intValue();
                    }
                    if (current == 0) {
                        accumulator = element;
                    } else {
                        accumulator = Integer.valueOf(current + 1);
                    }
                }
                return accumulator;
            case 3:
                ThreadContextElement found = (ThreadContextElement) accumulator;
                // Type 3 keeps the first ThreadContextElement seen and ignores later ones.
                if (found == null && (element instanceof ThreadContextElement)) {
                    return element;
                }
                return found;
            default:
                // The cast only checks the type. The state is returned unchanged, and a null
                // accumulator returns null.
                ThreadContextState state = (ThreadContextState) accumulator;
                return state;
        }
    }
}
