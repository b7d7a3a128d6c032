package unnamed;

import java.util.Iterator;

/**
 * Each iterator() call returns a fresh CharSequenceIterator over text.
 */
public final class CharSequenceIterable
        implements Iterable {

    public final String text;

    public CharSequenceIterable(String text) {
        this.text = text;
    }

    @Override
    public final Iterator iterator() {
        return new CharSequenceIterator(this);
    }

}
