/*
 * Used as a fold step over a coroutine context: each call stores one Element into a preallocated
 * array at the slot named by a shared IntRef counter, then advances the counter. The array must
 * have room for every element folded, and the accumulated Unit value is only null-checked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class ElementCollector implements Function2 {
    public final CoroutineContext[] elements;
    public final IntRef index;

    public ElementCollector(CoroutineContext[] elements, IntRef index) {
        this.elements = elements;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object previous, Object item) {
        Unit unit = (Unit) previous;
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        Intrinsics.checkNotNullParameter(unit, "<unused var>");
        Intrinsics.checkNotNullParameter(element, "element");
        CoroutineContext[] elements = this.elements;
        IntRef index = this.index;
        // Post-increment order: with index at 2, the element lands in slot 2 and the counter
        // becomes 3 for the next call.
        int i = index.element;
        index.element = i + 1;
        elements[i] = element;
        return Unit.INSTANCE;
    }
}
