package unnamed;

import kotlin.sequences.Sequence;

/**
 * A Kotlin Sequence as SequenceUtils hands it out and takes it in.
 */
public interface ItemSequence extends Sequence {
}
