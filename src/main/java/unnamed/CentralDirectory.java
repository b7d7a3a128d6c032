/*
 * Immutable holder of three values from a zip's end record; the public final fields are set once
 * by the constructor and never change.
 */
package unnamed;

/**
 * A zip's end of central directory record: the entry count, where the directory starts and the
 * length of the archive comment.
 */
public final class CentralDirectory {
    public final int commentLength;
    public final long entryCount;
    public final long offset;

    public CentralDirectory(int commentLength, long entryCount, long offset) {
        this.commentLength = commentLength;
        this.entryCount = entryCount;
        this.offset = offset;
    }
}
