/*
 * Low-level helpers over okio Buffer segments: rangeEquals compares a byte array with data that
 * may span several linked segments, readUtf8Line reads up to a known newline index and consumes
 * the line terminator, and selectPrefix walks an Options trie over the buffered bytes without
 * consuming them. Readable bytes in a segment lie in [pos, limit), and each method hops to next
 * when it reaches a limit. selectPrefix treats coming back around to head as the end of the data.
 */
package unnamed;

import java.io.EOFException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okio.Buffer;
import okio.Options;
import okio.Segment;

public abstract class BufferUtils {

    /**
     * Index n holds the lowercase ASCII hex digit for n, so line1 only covers 0 to 15.
     */
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);

    /**
     * Entry i is the largest value with i decimal digits, e.g. index 3 holds 999; index 0 holds -1
     * and index 19 holds Long.MAX_VALUE.
     */
    public static final long[] DECIMAL_LIMITS = { -1, 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, 9999999999L, 99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L, 999999999999999999L, Long.MAX_VALUE };

    /**
     * Returns true for an empty range. The caller must make sure enough bytes follow segmentPos,
     * since only a null next is checked, not the total length.
     */
    public static final boolean rangeEquals(Segment segment, int segmentPos, byte[] bytes, int bytesOffset, int bytesLimit) {
        Segment current = segment;
        int pos = segmentPos;
        int segmentLimit = current.limit;
        byte[] segmentData = current.data;
        for (int bytesIndex = bytesOffset; bytesIndex < bytesLimit; bytesIndex++) {
            // At a segment's limit, continue at the next segment's pos rather than index 0, since
            // its readable data starts there.
            if (pos == segmentLimit) {
                current = current.next;
                Intrinsics.checkNotNull(current);
                segmentData = current.data;
                pos = current.pos;
                segmentLimit = current.limit;
            }
            if (segmentData[pos] != bytes[bytesIndex]) {
                return false;
            }
            pos++;
        }
        return true;
    }

    /**
     * newline is the index of the LF byte. For "ab\r\ncd" with newline 3, byte 2 is CR (13), so
     * "ab" is read and two bytes are skipped, leaving "cd"; the newline > 0 test keeps getByte off
     * index -1 for an empty line.
     */
    public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
        String line;
        if (newline > 0 && buffer.getByte(newline - 1) == 13) {
            String line1 = buffer.readString(newline - 1, Charsets.UTF_8);
            buffer.skip(2L);
            line = line1;
        } else {
            String line2 = buffer.readString(newline, Charsets.UTF_8);
            buffer.skip(1L);
            line = line2;
        }
        return line;
    }

    /**
     * Walks the options trie over the buffered bytes and returns the matched option index, or -1.
     * With selectTruncated line1 returns -2 when the bytes end before a decision. An empty buffer
     * gives -2 or -1 the same way.
     */
    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        Segment head = buffer.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        byte[] bytes = head.data;
        int pos = head.pos;
        int limit = head.limit;
        // Each trie node starts with two ints: a scan-or-select header and the option index
        // reached at that node, or -1.
        int[] trie = options.getTrie$okio();
        Segment currentSegment = head;
        int reachedIndex = -1;
        int currentNode = 0;
        outer:
        while (true) {
            int scanOrSelect = trie[currentNode];
            int possibleReachedIndex = trie[currentNode + 1];
            currentNode += 2;
            // Remember the latest complete option so that a later mismatch can still return the
            // longest match.
            if (possibleReachedIndex != -1) {
                reachedIndex = possibleReachedIndex;
            }
            if (currentSegment == null) {
                break;
            }
            int nextPos;
            int nextStep;
            if (scanOrSelect < 0) {
                // Scan node: the following bytes must all match in order
                int scanLimit = scanOrSelect * -1 + currentNode;
                while (true) {
                    nextPos = pos + 1;
                    int b = bytes[pos] & 0xff;
                    int nextNode = currentNode + 1;
                    if (b != trie[currentNode]) {
                        return reachedIndex;
                    }
                    boolean scanComplete = nextNode == scanLimit;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(currentSegment);
                        currentSegment = currentSegment.next;
                        Intrinsics.checkNotNull(currentSegment);
                        nextPos = currentSegment.pos;
                        bytes = currentSegment.data;
                        limit = currentSegment.limit;
                        // Wrapping to head means every buffered byte has been read; an unfinished
                        // scan then counts as truncated.
                        if (currentSegment == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            currentSegment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextNode];
                        break;
                    }
                    pos = nextPos;
                    currentNode = nextNode;
                }
            } else {
                // Select node: the next byte picks one of the choices
                nextPos = pos + 1;
                int b = bytes[pos] & 0xff;
                // A select node lists scanOrSelect bytes, then the same number of next steps, so a
                // match at currentNode uses trie[currentNode + scanOrSelect]; e.g. two choices at
                // 20 and 21 have their steps at 22 and 23.
                int selectLimit = currentNode + scanOrSelect;
                while (true) {
                    if (currentNode == selectLimit) {
                        return reachedIndex;
                    }
                    if (b == trie[currentNode]) {
                        nextStep = trie[currentNode + scanOrSelect];
                        if (nextPos == limit) {
                            currentSegment = currentSegment.next;
                            Intrinsics.checkNotNull(currentSegment);
                            nextPos = currentSegment.pos;
                            bytes = currentSegment.data;
                            limit = currentSegment.limit;
                            if (currentSegment == head) {
                                currentSegment = null;
                            }
                        }
                        break;
                    }
                    currentNode++;
                }
            }
            // A non-negative step is a final option index; a negative one is the negated trie
            // offset of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            currentNode = -nextStep;
            pos = nextPos;
        }
        // Reached only when the bytes ran out before the trie reached a decision.
        if (selectTruncated) {
            return -2;
        }
        return reachedIndex;
    }
}
