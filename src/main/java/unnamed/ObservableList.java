package unnamed;

import java.util.List;

/**
 * Combines List and LineSequence and declares no members of its own.
 */
public interface ObservableList extends List, LineSequence {
}
