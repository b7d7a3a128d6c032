package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Fold step that stores each element in the next free slot. index.element counts the slots filled
 * and must stay below the array length.
 */
public final class ElementCollector implements zl {
    public final CoroutineContext[] elements;
    public final w20 index;

    public ElementCollector(CoroutineContext[] elements, w20 index) {
        this.elements = elements;
        this.index = index;
    }

    @Override // unnamed.zl
    public final Object invoke(Object previous, Object item) {
        se0 unit = (se0) previous;
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        ir.l(unit, "<unused var>");
        ir.l(element, "element");
        CoroutineContext[] elements = this.elements;
        w20 index = this.index;
        int i = index.element;
        index.element = i + 1;
        elements[i] = element;
        return se0.a;
    }
}
