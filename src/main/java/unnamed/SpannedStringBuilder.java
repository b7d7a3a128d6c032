/*
 * Appendable CharSequence that keeps plain text in a StringBuilder and span records in a deque
 * used as a stack, newest at the head. Appending a Spanned copies its spans, shifted by the
 * current text length, before the text is added. subSequence rebuilds spans only on request: it
 * collects the records overlapping the range, oldest first, and clips them into a
 * SpannableStringBuilder, or returns plain text when none overlap.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpannedStringBuilder implements Appendable, CharSequence {
    public final ArrayDeque<SpanRecord> spanRecords = new ArrayDeque<>(8);
    public final StringBuilder text;

    /**
     * Arrays are flattened recursively, one record per element, and null elements are skipped.
     */
    public static void addSpan(SpannedStringBuilder builder, Object span, int start, int end) {
        if (span == null) {
            return;
        }
        if (span.getClass().isArray()) {
            for (Object element : (Object[]) span) {
                addSpan(builder, element, start, end);
            }
            return;
        }
        // Records added this way always use SPAN_EXCLUSIVE_EXCLUSIVE. The range is not checked
        // here, so setSpanIfValid is the checked entry point.
        builder.spanRecords.push(new SpanRecord(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
    }

    /**
     * Adds plain text only. No span record is created or shifted.
     */
    public final void appendChar(char c) {
        this.text.append(c);
    }

    public final void appendText(CharSequence charSequence) {
        StringBuilder sb = this.text;
        // Spans are copied before the append, while length() still equals the position where the
        // new text will start. Example: with "ab" present, a span at [0,1) in an appended "cd" is
        // recorded at [2,3).
        copySpans(sb.length(), charSequence);
        sb.append(charSequence);
    }

    public final void copySpans(int offset, CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            boolean isSpannableText = spanned instanceof SpannableText;
            Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
            if ((spans != null ? spans.length : 0) > 0) {
                ArrayDeque<SpanRecord> arrayDeque = this.spanRecords;
                // Spans of a SpannableText are pushed in reverse order
                if (isSpannableText) {
                    for (int index = spans.length - 1; index >= 0; index--) {
                        Object span = spans[index];
                        arrayDeque.push(new SpanRecord(span, spanned.getSpanStart(span) + offset, spanned.getSpanEnd(span) + offset, spanned.getSpanFlags(span)));
                    }
                    return;
                }
                for (Object span : spans) {
                    arrayDeque.push(new SpanRecord(span, spanned.getSpanStart(span) + offset, spanned.getSpanEnd(span) + offset, spanned.getSpanFlags(span)));
                }
            }
        }
    }

    @Override
    public final char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        List unmodifiableList;
        StringBuilder sb = this.text;
        int length = sb.length();
        // Empty, negative or too-long ranges collect no records and fall through to the plain
        // StringBuilder subsequence.
        if (end <= start || start < 0 || end > length) {
            unmodifiableList = Collections.EMPTY_LIST;
        } else {
            ArrayDeque<SpanRecord> arrayDeque = this.spanRecords;
            // The full range takes every record, reversed from stack order so the oldest comes
            // first.
            if (start == 0 && length == end) {
                ArrayList allRecords = new ArrayList(arrayDeque);
                Collections.reverse(allRecords);
                unmodifiableList = Collections.unmodifiableList(allRecords);
            } else {
                ArrayList overlapping = new ArrayList(0);
                Iterator<SpanRecord> descendingIterator = arrayDeque.descendingIterator();
                while (descendingIterator.hasNext()) {
                    SpanRecord next = descendingIterator.next();
                    int spanStart = next.start;
                    // A record is kept when it starts inside [start,end), ends inside (start,end],
                    // or covers the whole range. For range [2,5): [0,3) and [1,8) are kept, while
                    // [5,7) is not.
                    if (spanStart >= start && spanStart < end) {
                        overlapping.add(next);
                    } else {
                        int spanEnd = next.end;
                        if (spanEnd <= end && spanEnd > start) {
                            overlapping.add(next);
                        } else if (spanStart < start && spanEnd > end) {
                            overlapping.add(next);
                        }
                    }
                }
                unmodifiableList = Collections.unmodifiableList(overlapping);
            }
        }
        int index = 0;
        if (unmodifiableList.isEmpty()) {
            return sb.subSequence(start, end);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.subSequence(start, end));
        int resultLength = spannableStringBuilder.length();
        int size = unmodifiableList.size();
        while (index < size) {
            SpanRecord spanRecord = (SpanRecord) unmodifiableList.get(index);
            // Offsets are shifted by start and clipped to the result. Example: [0,3) with start 2
            // and length 3 becomes [0,1).
            int max = Math.max(0, spanRecord.start - start);
            spannableStringBuilder.setSpan(spanRecord.span, max, Math.min(resultLength, spanRecord.end - start), spanRecord.flags);
            index++;
        }
        return spannableStringBuilder;
    }

    @Override
    public final String toString() {
        return this.text.toString();
    }

    @Override
    public final Appendable append(char c) {
        appendChar(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) {
        appendText(charSequence);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) {
        // Only the slice is appended, so spans are copied relative to the slice as the source's
        // subSequence returns it.
        appendText(charSequence.subSequence(start, end));
        return this;
    }

    public SpannedStringBuilder() {
        StringBuilder sb = new StringBuilder("");
        this.text = sb;
        copySpans(0, "");
    }

    /**
     * Ignores null spans and ranges that are empty or outside the current text. Example: with
     * length 4, [1,4) is recorded, but [2,2) and [3,5) are not. Arrays pass to addSpan and are
     * flattened with the same range.
     */
    public static void setSpanIfValid(SpannedStringBuilder builder, Object span, int start, int end) {
        if (span == null) {
            return;
        }
        int length = builder.text.length();
        if (end <= start || start < 0 || end > length) {
            return;
        }
        addSpan(builder, span, start, end);
    }
}
