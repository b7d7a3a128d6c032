/*
 * Holds one kotlin Sequence picked by the constructor. iterator hands out that sequence's
 * iterator, and because the sequences are lazy, generating, mapping and filtering happen only as
 * iteration advances.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Sequence made from another by the constructor chosen: from a seed and a next-value function
 * (generated until the function gives null), from a sequence and a transformer (each element
 * mapped), or from a sequence and an IsNullPredicate (the elements it is true for dropped).
 */
public final class TransformedSequence implements ItemSequence {
    private final Sequence sequence;

    public TransformedSequence(ValueSupplier seed, Function1 nextFunction) {
        // seed is invoked once, here at construction; a null seed gives an empty sequence.
        this.sequence = SequencesKt.generateSequence(seed.invoke(), nextFunction);
    }

    public TransformedSequence(Sequence source, Function1 transformer) {
        this.sequence = SequencesKt.map(source, transformer);
    }

    public TransformedSequence(TransformedSequence source, IsNullPredicate predicate) {
        // filterNot keeps only the elements for which predicate is false.
        this.sequence = SequencesKt.filterNot(source, predicate);
    }

    @Override
    public final Iterator iterator() {
        return sequence.iterator();
    }
}
