/*
 * Splits a character sequence into lines, treating \n, \r and \r\n as breaks and leaving the
 * delimiters out of each line. hasNext finds the next break and caches where the line ends. next
 * returns the cached line and moves past its delimiter, so repeated hasNext calls scan only once.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    /**
     * 0 means the next line has not been found, 1 means it is cached, and 2 means iteration is
     * over.
     */
    public int state;
    public int index;
    public int lineEnd;
    /**
     * Length of the break after the cached line; -1 marks the last line, after which hasNext
     * reports false.
     */
    public int delimiterLength;
    public final CharSequence string;

    public LineIterator(CharSequence string) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.string = string;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int delimiterLength = this.delimiterLength;
        int newDelimiterLength = 2;
        if (delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence text = this.string;
        // When no break is found, the line runs to the end of the text.
        int end = text.length();
        int index = this.index;
        int textLength = text.length();
        // Find the next line break; "\r\n" counts as a two-character delimiter.
        while (true) {
            if (index >= textLength) {
                newDelimiterLength = -1;
                break;
            }
            char ch = text.charAt(index);
            if (ch != '\n' && ch != '\r') {
                index++;
                continue;
            }
            int afterCr;
            if (ch != '\r' || (afterCr = index + 1) >= text.length() || text.charAt(afterCr) != '\n') {
                newDelimiterLength = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.delimiterLength = newDelimiterLength;
        lineEnd = end;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        int lineEnd = this.lineEnd;
        int index = this.index;
        // For "a\r\nb", the first line ends at 1 with a 2-character break, so index becomes 3. The
        // last line ends at 4 with -1, and a trailing break yields a final empty line.
        this.index = delimiterLength + lineEnd;
        return string.subSequence(index, lineEnd).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
