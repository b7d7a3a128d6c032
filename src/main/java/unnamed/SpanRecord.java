/*
 * start and end are mutable so the range can move after creation; span and flags are final.
 */
package unnamed;

/**
 * One span kept by SpannedStringBuilder: the span object, its range and its flags.
 */
public final class SpanRecord {
    public final Object span;
    public int start;
    public int end;
    public final int flags;

    public SpanRecord(Object span, int start, int end, int flags) {
        this.span = span;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }
}
