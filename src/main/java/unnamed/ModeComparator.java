/*
 * The mode is fixed per instance, and each compare call switches on it and casts both arguments to
 * the type that branch expects, so elements of another type throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import okio.Path;
import okio.internal.ZipEntry;

/**
 * Comparator whose rule is chosen by mode. Mode 0 compares strings, mode 1 uses natural order, and
 * any other value compares the canonical paths of zip entries, with null paths first.
 */
public final class ModeComparator implements Comparator
{
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    final public int compare(Object o1, Object o2)
    {
        switch(this.mode)
        {
            case 0:
            {
                final String first = (String)o1;
                final String second = (String)o2;
                // Null strings are rejected by Kotlin's parameter check before they can reach
                // charAt.
                Intrinsics.checkNotNullParameter(first, "a");
                Intrinsics.checkNotNullParameter(second, "b");

                // The first four characters are not compared.
                final int minLength = Math.min(first.length(), second.length());
                // For example, "abcdX" and "wxyzA" are compared only at index 4, where 'X' is
                // greater than 'A', so the result is 1. If either string has four or fewer
                // characters, the loop does no work and only the lengths decide.
                for(int i = 4; i < minLength; ++i)
                {
                    final char firstChar = first.charAt(i);
                    final char secondChar = second.charAt(i);
                    if(firstChar == secondChar)
                    {
                        continue;
                    }
                    // Any difference yields exactly 1 or -1; equal characters were skipped above,
                    // so the >= test only ever sees a strict ordering.
                    return (Intrinsics.compare(firstChar, secondChar) >= 0) ? 1 : -1;
                }

                final int firstLength = first.length();
                final int secondLength = second.length();
                if(firstLength == secondLength)
                {
                    return 0;
                }

                // When all compared characters match, the longer string sorts last, so "abcdef"
                // comes after "abcde".
                if(firstLength >= secondLength)
                {
                    return 1;
                }

                return -1;
            }

            case 1:
            {
                final Comparable a = (Comparable)o1;
                final Comparable b = (Comparable)o2;
                return a.compareTo(b);
            }

            default:
            {
                final Path a = ((ZipEntry)o1).getCanonicalPath();
                final Path b = ((ZipEntry)o2).getCanonicalPath();

                // The identity check comes first, and it also covers the case where both paths are
                // null.
                if(a == b)
                {
                    return 0;
                }

                if(a == null)
                {
                    return -1;
                }

                if(b == null)
                {
                    return 1;
                }

                return a.compareTo(b);
            }
        }
    }
}
