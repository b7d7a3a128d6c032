package unnamed;

import java.util.Iterator;
import kotlin.text.StringsKt;

/**
 * Each iterator() call returns a fresh CharIterator over text.
 */
public final class CharSequenceIterable
        implements Iterable {

    public final String text;

    public CharSequenceIterable(String text) {
        this.text = text;
    }

    @Override
    public final Iterator iterator() {
        return StringsKt.iterator(this.text);
    }

}
